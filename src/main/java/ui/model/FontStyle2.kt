package ui.model

/**
 * The typeface style a [TextStyle] asks for.
 */
enum class FontStyle2 {
    NORMAL,
    BOLD,
    ITALIC
}
