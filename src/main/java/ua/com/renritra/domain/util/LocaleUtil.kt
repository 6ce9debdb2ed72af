/*
 * Converts between a string key and its Int code through one map. A missing entry gives null.
 */
package ua.com.renritra.domain.util

import ua.com.renritra.domain.appconfig.Languages

fun String.toLocaleCode() = Languages.LANGUAGES_CODES[this]

fun Int.toLocale() = Languages.LANGUAGES_CODES.entries.find { it.value == this }?.key
