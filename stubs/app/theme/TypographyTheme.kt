// Stands in for the typography part of the session-analytics SDK's theme (see ThemeSettings): font
// and size lists and the marker icons shown at the start and end of a recording.
package app.theme

import androidx.annotation.DrawableRes

data class TypographyTheme(
    val fonts: List<String>,
    val sizes: List<Float>,
    @DrawableRes val startIcon: Int,
    @DrawableRes val stopIcon: Int
)
