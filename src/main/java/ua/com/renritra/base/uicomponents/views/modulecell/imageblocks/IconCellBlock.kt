/*
 * Wraps one icon ImageView, found by the id ivCellBlockIcon in the layout that getLayoutResId
 * names, as a tappable cell block. Callers set the picture from a drawable resource or a bitmap,
 * and enabling or disabling the block also fades the icon. Subclasses change only the layout, so
 * each layout they name must contain that ImageView.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.imageblocks

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.binding.TintEnabledPropertyBinding
import app.ui.view.TaggableButtonView
import app.di2.LayoutIds
import app.di.ViewIds

open class IconCellBlock : TaggableButtonView {

    var enableState by TintEnabledPropertyBinding(findViewById<ImageView>(ViewIds.ivCellBlockIcon))

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    constructor(context: Context, @DrawableRes iconRes: Int) : super(context) {
        setCellIconResource(iconRes)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled block draws its icon at 40% opacity and an enabled one at full opacity, on
        // top of the base class's own enabled handling.
        getImageView().alpha = alphaFor(enabled)
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.cell_block_icon
    }

    private fun alphaFor(enable: Boolean): Float {
        return if (enable) 1f else 0.4f
    }

    /**
     * The !! makes this throw if the inflated layout has no view with that id.
     */
    fun getImageView(): ImageView = findViewById<ImageView>(ViewIds.ivCellBlockIcon)!!

    fun setCellIconResource(@DrawableRes iconRes: Int) {
        findViewById<ImageView>(ViewIds.ivCellBlockIcon).setImageResource(iconRes)
    }

    fun setIconBitmap(iconBitmap: Bitmap?) {
        findViewById<ImageView>(ViewIds.ivCellBlockIcon).setImageBitmap(iconBitmap)
    }

    fun resetIconWidth() {
        with(findViewById<ImageView>(ViewIds.ivCellBlockIcon)) {
            // Assigning layoutParams back, rather than only editing the width, makes the view
            // request a new layout.
            layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }
}
