// Stands in for the theme settings of the session-analytics SDK that app.info2.AnalyticsFacade
// drives (the SDK is not served here; the app names its classes under obfuscated names). Either
// half may be null, which leaves that half of the tracker's theme as it is.
package app.theme

data class ThemeSettings(
    val colorTheme: List<Int>?,
    val typographyTheme: TypographyTheme?
)
