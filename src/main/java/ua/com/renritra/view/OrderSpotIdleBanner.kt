/*
 * A notice card with the ic_spot_idle icon that wraps the description in a SpannableString and
 * carries the order uid in its extras Bundle.
 */
package ua.com.renritra.view

import android.os.Bundle
import android.text.SpannableString
import app.extras.putOrderUid
import app.notice.NoticeCard
import ua.com.renritra.R

class OrderSpotIdleBanner(orderUid: String, title: String, description: String) :
    NoticeCard(
        R.drawable.ic_spot_idle,
        mainText = title,
        descriptionText = SpannableString(description),
        extras = Bundle().putOrderUid(orderUid)
    )
