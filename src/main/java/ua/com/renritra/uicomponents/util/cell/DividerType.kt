package ua.com.renritra.uicomponents.util.cell

/**
 * Type of dividers
 */
enum class DividerType {
    /** top or bottom divider withing main content layout */
    MAIN_CONTENT,

    /** top or bottom divider at root layout */
    FULL,

    /** top or bottom divider withing content padding */
    FULL_CONTENT
}
