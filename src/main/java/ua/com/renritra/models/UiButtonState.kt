/*
 * Visual states a button can take: two active styles or inactive.
 */
package ua.com.renritra.models

enum class UiButtonState {
    ACTIVE_ACCENT,
    ACTIVE_STANDARD,
    NON_ACTIVE
}
