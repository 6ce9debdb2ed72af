/*
 * Holds one compile-time boolean switch, set to false.
 */
package ua.com.renritra.uicomponents

object HighlightConfig {
    const val SHOW_REQUIRED_COMMENT_CONFIG = false
}
