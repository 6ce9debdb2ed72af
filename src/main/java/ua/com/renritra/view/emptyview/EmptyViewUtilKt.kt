/*
 * Builds a single menu-row view for a UIMenuItem from its image and title resources.
 */
package ua.com.renritra.view.emptyview

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.com.renritra.R
import ua.com.renritra.models.UIMenuItem
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.util.getStringL

fun UIMenuItem.provideView(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    needDivider: Boolean
): TripleModuleCellView {
    // Inflated with parent's layout params but not attached, so the caller adds it; the cast
    // throws if the layout root is another type.
    val view = layoutInflater.inflate(R.layout.layout_ui_menu_item, parent, false) as TripleModuleCellView
    view.initView(imageId, parent.context.getStringL(titleId), needDivider = needDivider, titleLarge = true)
    return view
}
