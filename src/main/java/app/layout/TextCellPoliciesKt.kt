/*
 * Extension functions that put single-line text policies on description and text cells.
 */
package app.layout

import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

fun DescriptionTextCellView.applyDescriptionPolicies() {
    // Both the main text and the description get single-line policies with no maxLines given.
    textLinePolicy = TextLinePolicy(TextLinePolicy.TEXT_SINGLE_LINE)
    descriptionLinePolicy = TextLinePolicy(TextLinePolicy.TEXT_SINGLE_LINE)
}

/** @see DescriptionTextCellView.applyDescriptionPolicies  */
fun TextCellView.applyTextLinePolicy(lines: Int = -1) {
    // The lines argument, which defaults to -1, is passed unchanged as maxLines, just as
    // applyTextLinesPolicy does for edit-text cells.
    textLinePolicy = TextLinePolicy(TextLinePolicy.TEXT_SINGLE_LINE, maxLines = lines)
}
