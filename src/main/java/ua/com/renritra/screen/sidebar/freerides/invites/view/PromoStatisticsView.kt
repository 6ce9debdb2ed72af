/*
 * Shows the user's referral statistics: a gender-based avatar, the total discount earned and how
 * many times the promocode was activated. The layout is inflated and its two titles localized
 * while the view is constructed. setStatisticsInfo can be called any time after that to fill in
 * all three values from one UIPromocodeInfo.
 */
package ua.com.renritra.screen.sidebar.freerides.invites.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.layout_invite_statistics.view.*
import app.localization.LocalizedStrings
import app.wallet2.UIPromocodeInfo
import ua.com.renritra.R
import ua.com.renritra.view.AvatarStyle
import ua.com.renritra.view.MarginSpec

@StabilityInferred(parameters = 0)
class PromoStatisticsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflating in init makes the synthetic view references usable as soon as the constructor
     * returns.
     */
    init {
        inflateViews()
    }

    private fun inflateViews() {
        inflate(context, R.layout.layout_invite_statistics, this)

        tvInviteStatisticTitle.text = LocalizedStrings.getLocalizedString(
            context,
            R.string.referral_activations_title
        )

        tvPromoReceivedTitle.text = LocalizedStrings.getLocalizedString(
            context,
            R.string.referral_promo_received_title
        )
    }

    /**
     * Formats with format_promo_discount; for a discount of 150 and currency "UAH" the arguments
     * are "150" and "UAH". A null currency reaches the format call as null.
     */
    private fun setDiscountText(discount: Int, currency: String?) {
        tvDiscount.text = context.getString(R.string.format_promo_discount, discount.toString(), currency)
    }

    /**
     * A null gender leaves the current avatar untouched instead of falling back to the mediator
     * style.
     */
    private fun setGender(gender: String?) {
        val avatarStyle = gender?.let { avatarForGender(it) }
        avatarStyle?.let { ivGender.setImage(it) }
    }

    /**
     * Matching is exact and case-sensitive: only "female" and "male" get their own icon and
     * margins. Any other string, such as "Female", gets the mediator style.
     */
    private fun avatarForGender(gender: String): AvatarStyle {
        val avatar = when (gender) {
            "female" -> AvatarStyle(
                iconRes = R.drawable.ic_avatar_female,
                margins = MarginSpec.AVATAR_FEMALE_MARGINS
            )
            "male" -> AvatarStyle(
                iconRes = R.drawable.ic_avatar_male,
                margins = MarginSpec.AVATAR_MALE_MARGINS
            )
            else -> AvatarStyle(
                iconRes = R.drawable.ic_avatar_mediator,
                margins = MarginSpec.AVATAR_MEDIATOR_MARGINS
            )
        }
        return avatar
    }

    private fun setPromoActivatedCount(activatedCount: Int) {
        tvActivatedCount.text = activatedCount.toString()
    }

    fun setStatisticsInfo(statistics: UIPromocodeInfo) {
        setGender(statistics.userGender)
        setDiscountText(statistics.inviteStatistics.totalDiscountAmount, statistics.currency)
        setPromoActivatedCount(statistics.inviteStatistics.activationsCount)
    }
}
