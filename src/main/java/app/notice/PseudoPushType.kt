/*
 * Sealed set of pseudo-push kinds, each turned by toPushMessage into a NoticeCard built with a
 * Context. Singleton objects map to fixed card classes, while ConditionerType carries a cost and
 * currency symbol that are formatted into a bold prefix ahead of the localized conditioner
 * description and then wrapped in PushConditionerAdd.
 */
package app.notice

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.text.toSpannable
import app.di2.StringIds
import app.localization.getStringL

sealed class PseudoPushType {

    object DefaultType : PseudoPushType()

    object ServicesType : PseudoPushType()

    object BonusType : PseudoPushType()

    object RatingType : PseudoPushType()

    object PromoType : PseudoPushType()

    object WaitingType : PseudoPushType()

    object CancelType : PseudoPushType()

    class ConditionerType(val cost: Int, val currencySymbol: String) : PseudoPushType()

    // Bold cost followed by the conditioner description.
    private fun buildConditionerText(context: Context, cost: Int, currencySymbol: String): NoticeCard {
        val costText = context.getString(StringIds.format_ride_condition, cost, currencySymbol)
        val conditionerCost: Spannable = SpannableStringBuilder().apply {
            val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
            val boldSpanStart: Int = length
            append(costText)
            // The builder starts empty, so the span runs from 0 to the end of costText;
            // INCLUSIVE_EXCLUSIVE keeps text appended after it, the space and description,
            // unbolded.
            setSpan(boldSpan, boldSpanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(context.getStringL(StringIds.pseudo_push_description_conditioner))
        }.toSpannable()
        return PushConditionerAdd(context, conditionerCost)
    }

    fun toPushMessage(context: Context): NoticeCard {
        // The when is used as an expression over a sealed class, so adding a subtype will not
        // compile until it gets a branch here.
        return when (this) {
            is DefaultType -> PushDriverLate(context)
            is ConditionerType -> buildConditionerText(context, cost, currencySymbol)
            is ServicesType -> SpecialCard(context)
            is BonusType -> ScheduleCard(context)
            is RatingType -> ProfileCard(context)
            is PromoType -> MessageCard(context)
            is WaitingType -> ShareCard(context)
            is CancelType -> SettingsCard(context)
        }
    }
}
