/*
 * Decides whether a text value is acceptable. Used to pick field colours.
 */
package ua.com.renritra.uicomponents.util

interface Validator {
    fun isValid(text: String): Boolean
}
