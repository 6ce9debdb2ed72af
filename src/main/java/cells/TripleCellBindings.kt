package cells

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

/**
 * Fills the cell with a title over a description. A null title hides the title line; the
 * description is bold unless isDescrBold is false.
 */
fun TripleModuleCellView.bindTripleCell(
    title: String? = null,
    descr: String? = null,
    @ColorRes descrColorId: Int = R.color.uk_text,
    isDescrBold: Boolean = true
) {
    mainBlock = DescriptionTextCellView(context).apply {
        title?.let { setMainText(it) }
        findViewById<TextView>(R.id.tvCellBlockText).visibility = if (title != null) View.VISIBLE else View.GONE
        descr?.let { setDescriptionText(it) }
        setDescriptionTextColor(descrColorId)
        findViewById<TextView>(R.id.tvCellBlockDescription)
            .setTypeface(null, if (isDescrBold) Typeface.BOLD else Typeface.NORMAL)
    }
}
