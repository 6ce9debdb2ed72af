/*
 * A NoticeCard with the info icon whose title and text come from the ticket_accident_pp strings,
 * read through getStringL with the given context.
 */
package ordernotifications

import android.content.Context
import app.di2.DrawableIds
import app.localization.getStringL
import app.notice.NoticeCard
import ua.com.renritra.R

class ReportAccidentNotification(activityContext: Context) : NoticeCard(
    DrawableIds.ic_push_info,
    mainText = activityContext.getStringL(R.string.ticket_accident_pp_title),
    descriptionText = activityContext.getStringL(R.string.ticket_accident_pp_sub_title),
)
