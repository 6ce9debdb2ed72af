/*
 * Base type for the app's in-app hints: its constructors turn a String or any CharSequence
 * description into a Spannable and pass everything on to TripleModuleNotification, which builds
 * the view, while the companion maps a disability type to a driver notification.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ua.com.renritra.R

sealed class EvrivelNotification(
  @DrawableRes icon: Int = android.R.color.transparent,
  @ColorRes bgColor: Int = R.color.white,
  mainText: String,
  descriptionText: Spannable,
  durationMillis: Long = 10 * 1000, // ms
  submitInfo: SubmitInfo? = null
) : TripleModuleNotification(durationMillis, icon, mainText, descriptionText, submitInfo, bgColor) {
  /**
   * Subclasses that pass descriptionText by name as a String land here, because the primary
   * constructor needs a Spannable; the text is wrapped by SpannableString.valueOf with no spans.
   */
  constructor(
    @DrawableRes icon: Int = android.R.color.transparent,
    @ColorRes bgColor: Int = R.color.white,
    mainText: String,
    descriptionText: String,
    durationMillis: Long = 10 * 1000, // ms
    submitInfo: SubmitInfo? = null) : this(icon, bgColor, mainText, SpannableString.valueOf(descriptionText), durationMillis, submitInfo)

  /** The form most notifications call: icon, colour, title and a plain or styled description. */
  constructor(
    @DrawableRes iconRes: Int = android.R.color.transparent,
    @ColorRes colorRes: Int = R.color.white,
    title: String,
    description: CharSequence,
    durationMillis: Long = 10 * 1000, // ms
    submitInfo: SubmitInfo? = null) : this(iconRes, colorRes, title, SpannableString.valueOf(description), durationMillis, submitInfo)


  companion object {
    // Matching is exact and case-sensitive: "deaf" and "hard_hearing" give a notification, while
    // anything else, such as "Deaf", gives null, so callers must handle the null.
    fun provideDisabilityDriverNotification(activityContext: Context, disabilityType: String): EvrivelNotification? {
      return when (disabilityType) {
        "deaf" -> DeafDriverNotification(activityContext)
        "hard_hearing" -> HardHearingDriverNotification(activityContext)
        else -> null
      }
    }
  }
}
