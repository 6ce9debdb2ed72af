package app.ui.popup

/**
 * How urgently a popup is handled; NORMAL unless a notice asks for HIGH.
 */
enum class Priority {
    NORMAL,
    HIGH
}
