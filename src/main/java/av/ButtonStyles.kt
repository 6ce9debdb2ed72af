package av

import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView

/** The home widgets' buttons (enable GPS, change city) take the standard light style. */
fun MainButtonWithDescriptionCellView.cellStyle(): MainButtonWithDescriptionCellView.Style =
    MainButtonWithDescriptionCellView.Style.STANDARD_LIGHT
