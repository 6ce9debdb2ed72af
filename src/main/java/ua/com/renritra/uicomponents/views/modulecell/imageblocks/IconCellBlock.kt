/*
 * Shows one drawable in the cell's icon view: cellIconResource keeps the id and pushes it to the
 * image on every set, and subclasses swap only the layout.
 */
package ua.com.renritra.uicomponents.views.modulecell.imageblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

/**
 * The icon block of a module cell (ivCellBlockIcon).
 */
open class IconCellBlock : BaseModuleCellBlock {

    /**
     * Found by id on each access, not cached.
     */
    val imageView: ImageView
        get() = findViewById(R.id.ivCellBlockIcon)

    /** The drawable shown; 0 until one is set. */
    @DrawableRes
    var cellIconResource: Int = 0
        set(value) {
            field = value
            imageView.setImageResource(value)
        }

    /**
     * Gives Java callers a setter under a JVM name apart from the property's own setter.
     */
    @JvmName("putCellIconResource") fun setCellIconResource(@DrawableRes iconRes: Int) { cellIconResource = iconRes }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, @DrawableRes iconRes: Int) : super(context) {
        // Goes through the setter, so the image shows the icon at once.
        cellIconResource = iconRes
    }

    fun resetIconWidth() {
        imageView.layoutParams = imageView.layoutParams.apply { width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    override fun obtainLayoutResId() = R.layout.cell_block_icon
}
