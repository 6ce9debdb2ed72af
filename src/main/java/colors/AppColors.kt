package colors

import androidx.compose.ui.graphics.Color

/**
 * The theme's colours that composables read through ThemeLocals.colors; app.colors.ThemeColorSets
 * builds the light and the dark set.
 */
class AppColors(
    val primary: Color,
    val toolbar: Color,
    val background: Color,
    val backgroundHighlighted: Color,
    val surface: Color,
    val surfaceBackground: Color,
    val listBackground: Color,
    val divider: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val hintText: Color,
    val iconTint: Color,
) {
    /** The text cursor of a text field (app.ui2.TextFieldKt) takes the accent colour. */
    val cursor: Color get() = primary

    /** A secondary icon (app.ui2.AppWidgets) takes the secondary text colour. */
    val secondaryIcon: Color get() = secondaryText

    /** The secondary text of the delivery info card (app.ui.button.DeliveryInfoKt). */
    val secondary: Color get() = secondaryText

    /** The surface of the delivery cost card (app.ui.button.DoorCallComposables). */
    fun surfaceColor(): Color = surface

    /** The background of a bottom sheet (app.ui2.BottomSheetKt). */
    fun sheetSurface(): Color = surface

    /** The pill above a bottom sheet. */
    fun dragHandle(): Color = divider

    /** The dim behind a modal sheet: the text colour at 32%, as Material's default scrim. */
    fun scrim(): Color = primaryText.copy(alpha = 0.32f)
}
