package app.layout

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.cell.SwitchCell
import app.di.ViewIds
import app.ui.ext.ColorStateHelper
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/**
 * The twin cell's content child (ViewIds.content); throws when the receiver is not a
 * TwinBlockCellView or has no such child.
 */
fun View.findTwinContentView(): View = (this as TwinBlockCellView).findViewById<View>(ViewIds.content)!!

/**
 * An icon on the left and one title line; isChevronVisible adds the small right arrow,
 * highlightTitle draws the title in the highlighted colour.
 */
fun TripleModuleCellView.bindTripleModuleCell(@DrawableRes iconAsset: Int,
                                              textTitle: String,
                                              isChevronVisible: Boolean,
                                              highlightTitle: Boolean) {
    leftBlock = IconCellBlock(context).apply { setCellIconResource(iconAsset) }
    mainBlock = TextCellView(context).apply {
        setTextLinePolicy(TextLinePolicy(maxLines = 1))
        setText(textTitle)
        setTextColorRes(ColorStateHelper.colorRes(highlightTitle))
    }
    rightBlock = if (isChevronVisible) {
        IconCellBlock(context).apply { setCellIconResource(ua.com.renritra.R.drawable.ic_arrow_small_right) }
    } else null
}

/**
 * A title with its subtitle (in setDescriptionColorRes); rightViewType 1 puts a switch on the right
 * (what asRightToggleButtonCell reads), isLeftToggleButtonVisible shows or hides the left slot.
 */
fun TripleModuleCellView.setCellContent(title: String,
                                        subtitle: String,
                                        @ColorRes setDescriptionColorRes: Int,
                                        isLeftToggleButtonVisible: Boolean = false,
                                        rightViewType: Int = 0) {
    leftBlockVisibility = if (isLeftToggleButtonVisible) View.VISIBLE else View.GONE
    mainBlock = DescriptionTextCellView(context).apply {
        setMainText(title)
        setDescriptionText(subtitle)
        setDescriptionTextColor(setDescriptionColorRes)
    }
    if (rightViewType == 1) rightBlock = SwitchCell(context)
}
