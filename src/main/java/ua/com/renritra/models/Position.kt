/*
 * Enumerates four positions: top, middle, bottom, and a separate single case.
 */
package ua.com.renritra.models

enum class Position {
    TOP,
    MIDDLE,
    BOTTOM,
    SINGLE
}
