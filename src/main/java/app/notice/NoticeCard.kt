package app.notice

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.di2.ColorResources
import app.ui.popup.DefaultPopup
import app.ui.popup.Priority
import app.ui.popup.SubmitInfo

/**
 * A base popup notice that the user can see. Use subclasses of this or this class to show notices to the user.
 *
 * @param iconRes The resource ID of the icon
 * @param iconRes2 The resource ID of an optional secondary icon
 * @param backgroundColor The color resource ID for the background color of this popup item
 * @param textColor The color resource ID for the text color of this popup item
 * @param submitTextColor Not passed on; the popup's default submit text color is used
 * @param cancelTextColor The color resource ID for the text color of the cancel button
 * @param mainText The main text of this popup item
 * @param descriptionText The description text of this popup item
 * @param maxLines The maximum number of lines that this popup is allowed to use
 * @param duration The time the popup is shown
 * @param submitInfo The info for the submit button
 * @param extras Optional extras for this popup
 * @param priority The priority with which this popup is handled
 */
open class NoticeCard(
    @DrawableRes iconRes: Int = android.R.color.transparent,
    @DrawableRes iconRes2: Int = 0,
    @ColorRes backgroundColor: Int = ColorResources.noticeBackground,
    @ColorRes textColor: Int = ColorResources.noticeText,
    @ColorRes submitTextColor: Int = textColor,
    @ColorRes cancelTextColor: Int = ColorResources.noticeCancelText,
    mainText: String,
    descriptionText: Spannable,
    maxLines: Int = -1,
    duration: Long = 10000,
    submitInfo: SubmitInfo? = null,
    extras: Bundle? = null,
    priority: Priority = Priority.NORMAL
) : DefaultPopup(
    iconRes, iconRes2, backgroundColor, textColor, cancelTextColor = cancelTextColor, mainText = mainText,
    descriptionText = descriptionText, maxLines = maxLines, duration = duration, submitInfo = submitInfo,
    extras = extras, priority = priority
) {

    /** The resource ID of the secondary icon. */
    private val secondaryIconRes: Int = iconRes2

    /**
     * Creates a notice card whose plain [descriptionText] is wrapped in a [SpannableString].
     */
    constructor(
        @DrawableRes iconRes: Int = android.R.color.transparent,
        @DrawableRes iconRes2: Int = 0,
        @ColorRes backgroundColor: Int = ColorResources.noticeBackground,
        @ColorRes textColor: Int = ColorResources.noticeText,
        @ColorRes submitTextColor: Int = textColor,
        @ColorRes cancelTextColor: Int = ColorResources.noticeCancelText,
        mainText: String,
        descriptionText: String,
        maxLines: Int = -1,
        duration: Long = 10000,
        submitInfo: SubmitInfo? = null,
        extras: Bundle? = null,
        priority: Priority = Priority.NORMAL
    ) : this(
        iconRes, iconRes2, backgroundColor, textColor, cancelTextColor = cancelTextColor, mainText = mainText,
        descriptionText = SpannableString.valueOf(descriptionText), maxLines = maxLines, duration = duration,
        submitInfo = submitInfo, extras = extras, priority = priority
    )
}
