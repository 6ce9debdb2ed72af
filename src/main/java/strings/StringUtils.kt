/*
 * Trims a 33-character string to 32 characters, then removes every dash.
 */
package strings

internal fun String.truncateTo32(): String {
    return if (this.length == 33) this.substring(0, 32) else this
}

/**
 * Truncation runs first, so the length check sees the string with its dashes still in it.
 */
internal fun String.removeDashes(): String = this.truncateTo32().replace("-", "")
