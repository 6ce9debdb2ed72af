package app.ui3

/**
 * The on-screen keyboard as imeHeight (KeyboardInsetsKt) measures it: its height in pixels, less
 * the navigation bar; whether the window insets report the IME as visible; and whether the decor
 * view's insets have been read yet (false only for the starting state).
 */
data class KeyboardState(val height: Int, val isImeVisible: Boolean, val isMeasured: Boolean)
