/*
 * Contract for a description view: a picture plus title, description and message texts, default
 * styling of those texts, and an implementation-defined way to align the text block.
 */
package description

import android.widget.ImageView
import android.widget.TextView
import app.ui.ext.applyStyle
import ui.model.TextStyle

interface DescriptionView {

    val pictureView: ImageView

    val titleTextView: TextView

    val descriptionTextView: TextView

    val messageTextView: TextView

    /**
     * Each style is optional; a null entry leaves that view's styling as it was, so a default
     * DescriptionContentStyle changes nothing.
     */
    fun setContentStyle(style: DescriptionContentStyle) {
        val titleTextStyle = style.titleTextStyle
        if (titleTextStyle != null)
            titleTextView.applyStyle(titleTextStyle)

        val descriptionTextStyle = style.descriptionTextStyle
        if (descriptionTextStyle != null)
            descriptionTextView.applyStyle(descriptionTextStyle)

        val messageTextStyle = style.messageTextStyle
        if (messageTextStyle != null)
            messageTextView.applyStyle(messageTextStyle)
    }

    fun setTextContentAlignment(alignment: String)

    data class DescriptionContentStyle(
        val titleTextStyle: TextStyle? = null,
        val descriptionTextStyle: TextStyle? = null,
        val messageTextStyle: TextStyle? = null
    )
}
