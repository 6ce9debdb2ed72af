/*
 * Strips every hyphen from a UID string; a null input stays null.
 */
package ua.com.renritra.base.data.util

fun String.removeDashes(): String = replace("-", "", true)

fun removeDashesOrNull(uid: String?): String? {
    return uid?.replace("-", "", true)
}
