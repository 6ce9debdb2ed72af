package app.layout

import android.view.View
import androidx.annotation.DrawableRes
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.setColorIsHint
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/**
 * The icon on the left and the caption as the cell's one text line; showArrow puts the arrow on
 * the right, iconTinted tints the icon in the text colour.
 */
fun setIconWithCaption(
    cell: TripleModuleCellView,
    @DrawableRes iconRes: Int,
    caption: String,
    showArrow: Boolean = true,
    iconTinted: Boolean = false
) {
    cell.leftBlock = IconCellBlock(cell.context, iconRes).apply { if (iconTinted) setColorIsHint(false) }
    cell.mainBlock = TextCellView(cell.context).apply {
        textLinePolicy = TextLinePolicy(maxLines = 1)
        setText(caption)
    }
    cell.rightBlock = if (showArrow) IconCellBlock(cell.context, R.drawable.ic_keyboard_arrow_right) else null
}

/**
 * The same cell as the cell's own extension: showDivider shows the bottom divider, hasNextCard the
 * arrow to the screen the cell opens.
 */
@JvmName("setIconWithCaptionOnCell")
fun TripleModuleCellView.setIconWithCaption(
    @DrawableRes icon: Int,
    title: String,
    showDivider: Boolean = true,
    hasNextCard: Boolean = false
) {
    setIconWithCaption(this, icon, title, showArrow = hasNextCard)
    dividerVisibility = if (showDivider) View.VISIBLE else View.GONE
}
