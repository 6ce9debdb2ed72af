/*
 * Describes which order-option hint to show and turns it into a concrete EvrivelNotification. The
 * three objects map straight to fixed notification classes, while Conditioner carries a price and
 * a country so its text can open with a bold price line.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.util.getStringL

sealed class OrderFlowNotification {
  object Pool : OrderFlowNotification()
  object Business : OrderFlowNotification()
  object CovidFree : OrderFlowNotification()
  class Conditioner(val conditionerPrice: Int, val countryInfo: CountryInfo) : OrderFlowNotification()

  private fun createConditionerNotification(context: Context, conditionerCost: Int, countryInfo: CountryInfo): EvrivelNotification {
    val conditionText = context.getString(R.string.format_ride_condition,
      countryInfo.symbol,
      conditionerCost)
    /**
     * The builder starts empty, so boldStart is 0 and the bold span covers exactly the formatted
     * condition. With SPAN_INCLUSIVE_EXCLUSIVE, the space and description appended later stay
     * regular; for example, a 12-character condition is bold on [0, 12) and the description starts
     * at 13.
     */
    val emptySpannableString = SpannableStringBuilder()
    val boldStart = emptySpannableString.length
    emptySpannableString.append(conditionText)
    emptySpannableString.setSpan(StyleSpan(Typeface.BOLD),
      boldStart,
      emptySpannableString.length,
      Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    emptySpannableString
      .append(" ")
      .append(context.getStringL(R.string.pseudo_push_description_conditioner))
    return ConditionerNotification(context, SpannableString.valueOf(emptySpannableString))
  }

  /**
   * The when has no else because the sealed class makes it exhaustive, so a new subtype will not
   * compile until it gets a branch here.
   */
  fun generateNotification(context: Context): EvrivelNotification {
    return when (this) {
      Pool -> PoolNotification(context)
      Business -> BusinessNotification(context)
      CovidFree -> CovidFreeNotification(context)
      is Conditioner -> createConditionerNotification(context, conditionerPrice, countryInfo)
    }
  }
}
