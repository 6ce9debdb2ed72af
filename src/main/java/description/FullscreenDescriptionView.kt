/*
 * Renders the description screen from a fullscreen layout, exposing its picture and text views by
 * id lookup on each access; text alignment has no effect here.
 */
package description

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import callback.api.BaseLayoutView
import app.di.ViewIds
import ua.com.renritra.R

class FullscreenDescriptionView(context: Context) : BaseLayoutView(context), DescriptionView {

    val layoutId: Int
        get() = R.layout.layout_info_screen_description_fullscreen

    override fun getLayoutResId(): Int = layoutId

    override val pictureView: ImageView
        get() = findViewById(ViewIds.ivPicture)
    override val descriptionTextView: TextView
        get() = findViewById(ViewIds.tvDescription)
    override val titleTextView: TextView
        get() = findViewById(ViewIds.tvTitle)
    override val messageTextView: TextView
        get() = findViewById(ViewIds.tvMessage)

    /**
     * Left empty, so any alignment value keeps the layout's own text placement.
     */
    override fun setTextContentAlignment(alignment: String) {
    }
}
