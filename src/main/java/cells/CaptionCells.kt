package cells

import android.text.Spanned
import android.widget.TextView
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

/**
 * Sets the text and the caption of a cell whose main block is a caption cell (setCaptionCell,
 * setNoGpsPickupHint and setPickupPlaceholder put one there).
 */
fun TripleModuleCellView.setCaptionText(text: String, caption: String): TripleModuleCellView {
    (mainBlock as CaptionTextCellView).also {
        it.text = text
        it.caption = caption
    }
    return this
}

/** As setCaptionText, with a styled text (a bold city name, for one). */
fun TripleModuleCellView.setSpannedCaptionText(text: Spanned, caption: String): TripleModuleCellView {
    (mainBlock as CaptionTextCellView).also {
        it.findViewById<TextView>(R.id.tvCellBlockText).text = text
        it.caption = caption
    }
    return this
}
