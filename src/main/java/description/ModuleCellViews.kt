/*
 * Builds a menu row for an icon-and-text item: inflates a TripleModuleCellView without attaching
 * it to parent and binds its icon, localized title and chevron.
 */
package description

import android.view.LayoutInflater
import android.view.ViewGroup
import app.layout.bindTripleModuleCell
import app.localization.LocalizedStrings
import app.order.ui.IconTextItem
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

fun IconTextItem.inflateTripleModuleCell(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    isButtonEnabled: Boolean
): TripleModuleCellView {
    val result = layoutInflater.inflate(R.layout.layout_ui_menu_item, parent, false) as TripleModuleCellView
    // The chevron is shown only when isButtonEnabled is true.
    result.bindTripleModuleCell(
        iconAsset = iconRes,
        textTitle = LocalizedStrings.getLocalizedString(parent.context, titleRes),
        isChevronVisible = isButtonEnabled,
        highlightTitle = true
    )
    return result
}
