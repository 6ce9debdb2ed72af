/*
 * Extension functions that fill module cell views with blocks for the home screen: a description
 * cell, three start-point variants and a finish point. Each init sets the divider, assigns the
 * left, main and right blocks, and returns the receiver so calls can chain. setContent updates a
 * description cell after it has been built. Private helpers pair a divider type with a visibility
 * change.
 */
package ua.com.renritra.screen.flow.main.v2

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getMultiLinesTextLinePolicy
import ua.com.renritra.uicomponents.util.cell.getOneLinesTextLinePolicy
import ua.com.renritra.uicomponents.util.cell.getTwinModuleBigIconCellRootView
import ua.com.renritra.uicomponents.util.cell.getTwoLinesTextLinePolicy
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.QuaternionModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.getStringL

/**
 * The divider type is set before the divider is shown. hideDivider below changes only visibility,
 * so the type stays as last set.
 */
private fun TripleModuleCellView.showDivider() {
    setCurrentDividerType(1)
    setDividerVisibility(View.VISIBLE)
}

private fun TripleModuleCellView.hideDivider() {
    setDividerVisibility(View.INVISIBLE)
}


/**
 * Same pattern as above, but with divider type 5 for the big-icon cell.
 */
private fun TwinModuleBigIconCellView.showDivider() {
    setCurrentDividerType(5)
    setDividerVisibility(View.VISIBLE)
}

// Named apart from the view's own hideDivider(), which would otherwise take precedence
private fun QuaternionModuleCellView.makeDividerInvisible() {
    setDividerVisibility(View.INVISIBLE)
}

/**
 * The caption text spans multiple lines and the right icon is not clickable. The root background
 * is made transparent.
 */
fun TwinModuleBigIconCellView.initDescriptionCell(context: Context, text: String, caption: String, @DrawableRes drawableRes: Int): TwinModuleBigIconCellView {
    showDivider()

    mainBlock = CaptionTextCellView(context, text, caption, getMultiLinesTextLinePolicy())
    rightBlock = IconCellBlock(context).apply {
        setCellIconResource(drawableRes)
        isClickable = false
    }
    this.getTwinModuleBigIconCellRootView().setBGColor(android.R.color.transparent)
    return this
}

/**
 * Casts mainBlock to CaptionTextCellView, so it must follow initDescriptionCell; any other main
 * block throws ClassCastException.
 */
fun TwinModuleBigIconCellView.setContent(text: String, caption: String) {
    (mainBlock as CaptionTextCellView).apply {
        setText(text)
        setCaption(caption)
    }
}

/**
 * Start point with a visible divider and a searching-address placeholder on up to two lines. The
 * right block is an entrance button with base-dimension horizontal margins.
 */
fun TripleModuleCellView.initStartRoutePoint(context: Context): TripleModuleCellView {
    showDivider()
    leftBlock = IconCellBlock(context, iconRes = R.drawable.ic_route_first)
    mainBlock = TextCellView(context, text = context.getStringL(R.string.pin_title_searching_address), textLinePolicy = getTwoLinesTextLinePolicy())
    rightBlock = ButtonCellView(context, buttonText = context.getStringL(R.string.fav_addresses_addnew_entrance)).apply {
        setMarginsHorizontal(context.getDimens(R.dimen.base_dimen))
    }
    return this
}

/**
 * Like initStartRoutePoint, but the divider is hidden and rightBlock is not assigned here.
 */
fun TripleModuleCellView.initPrivaTix(context: Context): TripleModuleCellView {
    hideDivider()
    leftBlock = IconCellBlock(context, iconRes = R.drawable.ic_route_first)
    mainBlock = TextCellView(context, text = context.getStringL(R.string.pin_title_searching_address), textLinePolicy = getTwoLinesTextLinePolicy())
    return this
}

/**
 * GPS-disabled variant with a yellow first-point icon and a pickup placeholder on one line. It
 * hides the divider and does not assign rightBlock.
 */
fun TripleModuleCellView.initGpsDisabledStartRoutePoint(context: Context): TripleModuleCellView {
    hideDivider()
    leftBlock = IconCellBlock(context, iconRes = R.drawable.ic_route_first_yellow)
    mainBlock = TextCellView(context, text = context.getStringL(R.string.pickup_placeholder), textLinePolicy = getOneLinesTextLinePolicy())
    return this
}

/**
 * Finish point with a where-to prompt in subtitle color on up to two lines. Two icon blocks with
 * ripple backgrounds sit on the right, one in rightBlock and one in rightStartBlock.
 */
fun QuaternionModuleCellView.initFinishRoutePoint(context: Context): QuaternionModuleCellView {
    makeDividerInvisible()
    leftBlock = IconCellBlock(context, iconRes = R.drawable.ic_arrow_right_yellow)
    mainBlock = TextCellView(context, context.getStringL(R.string.addresses_where_go), textLinePolicy = getTwoLinesTextLinePolicy()).apply {
        setTextColorRes(R.color.subtitle)
    }
    rightBlock = IconCellBlock(context, iconRes = R.drawable.ic_work_light).apply {
        setBackgroundResource(R.drawable.selector_ripple_button_home)
    }
    rightStartBlock = IconCellBlock(context, iconRes = R.drawable.ic_home_light).apply {
        setBackgroundResource(R.drawable.selector_ripple_button_work)
    }
    // This resolves to the cell's own hideDivider() member, because the private extension of that
    // name is declared only for TripleModuleCellView.
    hideDivider()
    return this
}
