package cells

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.cell.SwitchCell
import app.di2.ColorResources
import app.di.ViewIds
import app.ui.ext.ColorStateHelper
import app.ui.ext.getColorCompat
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/** The content view of a triple cell (the clickable row). */
fun View.asContentView(): View = (this as TripleModuleCellView).findViewById(ViewIds.content)!!

/**
 * Icon on the left and one text line: the text when given, else the hint in the hint colour.
 */
fun TripleModuleCellView.setupIconCell(
    @DrawableRes iconRes: Int,
    text: String? = null,
    hintText: String? = null,
    isBottomCorners: Boolean = false,
    isTopCorners: Boolean = false
) {
    leftBlock = IconCellBlock(context).apply { setCellIconResource(iconRes) }
    mainBlock = TextCellView(context).apply {
        textLinePolicy = TextLinePolicy(maxLines = 1)
        when {
            text != null -> setText(text)
            hintText != null -> {
                setText(hintText)
                setTextColorRes(ColorStateHelper.colorRes(true))
            }
        }
    }
    roundCorners(isTopCorners, isBottomCorners)
}

/** A title with a caption line under it (the caption is the hint, in hintColor). */
fun TripleModuleCellView.setupTextCell(
    mainText: String? = null,
    hintText: String? = null,
    isBottomCorners: Boolean = false,
    @ColorRes hintColor: Int = ColorResources.captionText,
    maxLines: Int = 1
) {
    leftBlockVisibility = View.GONE
    mainBlock = captionCell(mainText, hintText, hintColor, maxLines)
    roundCorners(false, isBottomCorners)
}

/** Icon, title and a description line. */
fun TripleModuleCellView.setupBlacklistCell(
    @DrawableRes leftIconId: Int,
    title: String,
    description: String,
    isBottomCorners: Boolean = false,
    @ColorRes hintColor: Int = ColorResources.captionText,
    maxLines: Int = 1
) {
    leftBlock = IconCellBlock(context).apply { setCellIconResource(leftIconId) }
    mainBlock = DescriptionTextCellView(context).apply {
        setTextLinePolicy(TextLinePolicy(maxLines = 1))
        setDescriptionLinePolicy(TextLinePolicy(maxLines = maxLines))
        setMainText(title)
        setDescriptionText(description)
        setDescriptionTextColor(hintColor)
    }
    roundCorners(false, isBottomCorners)
}

/** A title (hintText) with a caption and a switch on the right. */
fun TripleModuleCellView.setupCaptionCell(caption: String, hintText: String, @ColorRes hintColor: Int) {
    leftBlockVisibility = View.GONE
    mainBlock = captionCell(hintText, caption, hintColor, 3)
    rightBlock = SwitchCell(context)
    roundCorners(false, false)
}

/** A title and hint with a switch on the right. */
fun TripleModuleCellView.setupVibrationCell(text: String, hint: String, @ColorRes hintColor: Int) =
    setupCaptionCell(hint, text, hintColor)

private fun TripleModuleCellView.captionCell(mainText: String?, caption: String?, @ColorRes color: Int, maxLines: Int) =
    CaptionTextCellView(context).apply {
        textLinePolicy = TextLinePolicy(maxLines = 1)
        captionLinePolicy = TextLinePolicy(maxLines = maxLines)
        mainText?.let { setMainText(it) }
        caption?.let { setCaptionText(it) }
        setCaptionTextColor(color)
    }

/** Paints the cell background, rounding the top and/or bottom corners of a card group. */
private fun TripleModuleCellView.roundCorners(top: Boolean, bottom: Boolean) {
    val r = 12 * resources.displayMetrics.density
    val t = if (top) r else 0f
    val b = if (bottom) r else 0f
    background = GradientDrawable().apply {
        setColor(context.getColorCompat(ColorResources.cellBackground))
        cornerRadii = floatArrayOf(t, t, t, t, b, b, b, b)
    }
    setDividerVisibility(if (bottom) View.GONE else View.VISIBLE)
}
