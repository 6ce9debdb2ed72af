/*
 * Row kinds of the rate-driver list, whose ordinals serve as view types.
 */
package ua.com.renritra.screen.ratedriver

enum class RateDriverItem {
    DRIVER_HEADER,
    RATING_TIPS
}
