package ua.com.renritra.uicomponents

object TextConfig {
    /**
     * Default fixed lines count in text
     */
    const val DEFAULT_FIXED_LINES_IN_TEXT_COUNT: Int = 2
}
