package cellext

import android.view.View
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initToggleView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ToggleButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/** A one-line text cell, with a chevron on the right when it opens something. */
fun TripleModuleCellView.setCellText(text: String, showDivider: Boolean = true, showChevron: Boolean = false) {
    mainBlock = TextCellView(context).apply { setText(text) }
    rightBlock = if (showChevron) IconCellBlock(context, R.drawable.ic_keyboard_arrow_right) else null
    dividerVisibility = if (showDivider) View.VISIBLE else View.GONE
}

/** The part of the cell that takes the clicks. */
fun TripleModuleCellView.clickableView(): View = getCellRootView()

/** A text cell with a switch on the right; [onChanged] gets each new state. */
fun TripleModuleCellView.setSwitchCell(text: String, showDivider: Boolean = true, checked: Boolean, onChanged: (Boolean) -> Unit) {
    initToggleView(titleRes = text, checked = checked)
    dividerVisibility = if (showDivider) View.VISIBLE else View.GONE
    (rightBlock as ToggleButtonCellView).setOnCheckChangeListener { _, isChecked -> onChanged(isChecked) }
}
