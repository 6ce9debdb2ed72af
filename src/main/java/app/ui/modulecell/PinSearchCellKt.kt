/*
 * Builds the searching-address cell with an invisible divider, a route icon on the left and
 * spacious searching-address text. Unlike setAddNewEntrance, it leaves the right block,
 * visibilities and background untouched.
 */
package app.ui.modulecell

import android.content.Context
import app.layout.LayoutPresets
import app.localization.getLocalizedString
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

fun TripleModuleCellView.setSearchingAddress(context: Context): TripleModuleCellView {
    hideDivider()
    leftBlock = IconCellBlock(context = context, iconRes = R.drawable.ic_route_first)
    mainBlock = TextCellView(
        context = context,
        text = context.getLocalizedString(R.string.pin_title_searching_address),
        textLinePolicy = LayoutPresets.createSpacious()
    )
    return this
}
