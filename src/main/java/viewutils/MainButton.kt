/*
 * Builds the main-action button style (ripple background, graphite text and bold font) from fixed
 * resources; the receiver view is not read.
 */
package viewutils

import fonts.FontStyle
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView

fun MainButtonWithDescriptionCellView.buttonStyle(): MainButtonWithDescriptionCellView.ButtonStyle {
    return MainButtonWithDescriptionCellView.ButtonStyle(
        buttonBackgroundRes = R.drawable.selector_ripple_button_main_action_bg,
        textColorRes = R.color.graphite_text_2,
        fontStyle = FontStyle.BOLD
    )
}
