/*
 * Renders the description screen from an embedded layout and can move its text block at runtime.
 * Each view getter looks its view up by id on every access. setTextContentAlignment rewrites only
 * the text block's vertical constraints and reads the picture's visibility when called, so it
 * should run after that visibility is set.
 */
package description

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.di.ViewIds
import callback.api.BaseLayoutView
import ua.com.renritra.R

class EmbeddedDescriptionView(context: Context) : BaseLayoutView(context), DescriptionView {

    val layoutId: Int
        get() = R.layout.layout_info_screen_description_embedded

    override fun getLayoutResId(): Int = layoutId

    override val pictureView: ImageView
        get() = findViewById(ViewIds.ivPicture)
    override val descriptionTextView: TextView
        get() = findViewById(ViewIds.tvDescription)
    override val titleTextView: TextView
        get() = findViewById(ViewIds.tvTitle)
    override val messageTextView: TextView
        get() = findViewById(ViewIds.tvMessage)

    override fun setTextContentAlignment(alignment: String) {
        // Cloning copies the layout's current constraints, so only the edits made in callback
        // change before they are applied back.
        fun applyConstraints(rootConstraintLayout: ConstraintLayout, callback: ConstraintSet.() -> Unit) {
            with(ConstraintSet()) {
                clone(rootConstraintLayout)
                callback()
                applyTo(rootConstraintLayout)
            }
        }

        // Values other than "top" and "bottom" leave the layout unchanged.
        when (alignment) {
            "top" -> {
                applyConstraints(findViewById(ViewIds.clContainer)) {
                    clear(R.id.llDescriptionContent, ConstraintSet.BOTTOM)
                    clear(R.id.llDescriptionContent, ConstraintSet.TOP)
                    val picture = pictureView

                    // With a visible picture the text sits right under it; otherwise it pins to
                    // the container's top edge.
                    if (picture.visibility == VISIBLE) {
                        connect(R.id.llDescriptionContent, ConstraintSet.TOP, R.id.ivPicture, ConstraintSet.BOTTOM, 0)
                    } else {
                        val resultId = findViewById<ConstraintLayout>(ViewIds.clContainer).id
                        connect(R.id.llDescriptionContent, ConstraintSet.TOP, resultId, ConstraintSet.TOP, 0)
                    }
                }
            }
            "bottom" -> {
                applyConstraints(findViewById(ViewIds.clContainer)) {
                    // Both vertical anchors are cleared first so an earlier top connection cannot
                    // hold the block in place alongside the new bottom one.
                    clear(R.id.llDescriptionContent, ConstraintSet.BOTTOM)
                    clear(R.id.llDescriptionContent, ConstraintSet.TOP)
                    val resultId = findViewById<ConstraintLayout>(ViewIds.clContainer).id
                    connect(R.id.llDescriptionContent, ConstraintSet.BOTTOM, resultId, ConstraintSet.BOTTOM, 0)
                }
            }
        }
    }
}
