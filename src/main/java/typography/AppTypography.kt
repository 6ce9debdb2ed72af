package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The theme's text styles that composables read through ThemeLocals.typography: Material's own
 * styles, and the app's names for the button and title texts. app.typography.Typography is the set
 * the theme provides.
 */
open class AppTypography(material: Typography = Typography()) {
    val h6: TextStyle = material.h6
    val body1: TextStyle = material.body1
    val button: TextStyle = material.button
    val buttonText: TextStyle = material.button
    val title: TextStyle = material.h6
    val titleSmall: TextStyle = material.subtitle1
}
