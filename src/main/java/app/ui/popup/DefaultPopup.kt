/*
 * A PopupView whose constructor fills most arguments with defaults: transparent icon and close
 * icon, the popup module's background, text and cancel colors, -1 for no description line cap, a
 * duration of 10000, no buttons and NORMAL priority. The submit button color falls back to the
 * chosen text color, so callers need supply only mainText and descriptionText. Extras are passed
 * on as the parent's extras2.
 */
package app.ui.popup

import android.os.Bundle
import android.text.Spannable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import popup.R

open class DefaultPopup(
	@DrawableRes iconRes: Int = android.R.color.transparent,
	@DrawableRes closeIconRes: Int = android.R.color.transparent,
	@ColorRes backgroundColor: Int = R.color.popup_background,
	@ColorRes textColor: Int = R.color.popup_text,
	@ColorRes submitTextColor: Int = textColor,
	@ColorRes cancelTextColor: Int = R.color.popup_cancel_text,
	mainText: String,
	descriptionText: Spannable,
	maxLines: Int = -1,
	duration: Long = 10000,
	submitInfo: SubmitInfo? = null,
	extras: Bundle? = null,
	priority: Priority = Priority.NORMAL

) : PopupView(
		duration = duration,
		priority = priority,
		iconRes = iconRes,
		closeIconRes = closeIconRes,
		mainText = mainText,
		descriptionText = descriptionText,
		maxLines = maxLines,
		submitInfo = submitInfo,
		backgroundColor = backgroundColor,
		textColor = textColor,
		submitTextColor = submitTextColor,
		cancelTextColor = cancelTextColor,
		extras2 = extras
)
