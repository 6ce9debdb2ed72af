package app.ui.popup

/**
 * How urgently a popup is handled; NORMAL unless a notice asks for HIGH.
 */
enum class Priority(val sortOrder: Int) {
    NORMAL(1),
    HIGH(0)
}
