/*
 * Builds an image preview card. The primary icon stays at NoticeCard's transparent default, and
 * the preview icon goes in the secondary slot.
 */
package app.notice

import android.content.Context
import android.widget.ImageView
import app.di2.DrawableIds
import app.di2.StringIds
import app.imageloader.display
import app.localization.LocalizedStrings

/**
 * A popup image preview card that loads the image for [text] into its icon.
 */
class ImagePreviewCard(activityContext: Context, val text: String?): NoticeCard(
    iconRes2 = DrawableIds.imagePreviewIcon,
    mainText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.imagePreviewCardTitle
    ),
    descriptionText = LocalizedStrings.getLocalizedString(
        activityContext,
        StringIds.imagePreviewCardText
    )
){
    /**
     * Every read of icon takes the base view and calls display with text as the URL, so each read
     * repeats the load. A null view is returned unchanged.
     */
    override val icon: ImageView?
        get() {
            val icon = super.icon
            icon?.display(url = text)
            return icon
        }
}
