/*
 * Declares two constants, APP and ANALYTICS, with no fields or behavior.
 */
package ua.com.renritra.screen.debug

enum class DebugUrlType {
    APP, ANALYTICS
}
