/*
 * Small mutators for a cell that is already built: they set the divider state and replace the
 * texts of a caption main block, which they reach by an unchecked cast.
 */
package app.ui.modulecell

import android.text.Spanned
import android.view.View
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

fun TripleModuleCellView.setDefaultDivider() {
    currentDividerType = 2
    dividerVisibility = View.VISIBLE
}

/**
 * Throws ClassCastException if the main block is not a CaptionTextCellView, for example after
 * setAddressesWhereGo installed a TextCellView.
 */
fun TripleModuleCellView.setCaptionText(
    text: String,
    caption: String
) {
    (mainBlock as CaptionTextCellView).also {
        it.text = text
        it.caption = caption
    }
}

/**
 * Writes the Spanned straight into the inner tvCellBlockText view so its spans are kept.
 */
fun TripleModuleCellView.setSpannedCaptionText(
    text: Spanned,
    caption: String
) {
    (mainBlock as CaptionTextCellView).also {
        it.findViewById<android.widget.TextView>(R.id.tvCellBlockText).text = text
        it.caption = caption
    }
}

fun TripleModuleCellView.hideDivider() {
    dividerVisibility = View.INVISIBLE
}

fun TwinModuleBigIconCellView.hideTwinDivider() {
    dividerVisibility = View.INVISIBLE
}
