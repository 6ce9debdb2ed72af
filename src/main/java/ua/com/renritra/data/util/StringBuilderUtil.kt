/*
 * Joins list items into comma-separated strings and dumps a Bundle's contents as text. The joiners
 * return an empty string for a null list and put a separator only between items, never after the
 * last one. The needSpace flag chooses between ", " and ",".
 */
package ua.com.renritra.data.util

import android.os.Bundle

const val COMMA_SPACE = ", "
const val COMMA = ","
const val EMPTY = ""

/**
 * Each item becomes text through itemStringExtractor. For example, [1, 2, 3] with toString and
 * needSpace true gives "1, 2, 3". An empty list gives "".
 */
fun <T> buildStringFromList(needSpace: Boolean = false, items: List<T>?, itemStringExtractor: (item: T) -> String): String =
    if (items == null) ""
    else {
        val builder = StringBuilder()
        items.forEachIndexed { index, item ->
            builder.append(itemStringExtractor(item))
            if (index != items.lastIndex) {
                if (needSpace) {
                    builder.append(COMMA_SPACE)
                } else {
                    builder.append(COMMA)
                }
            }
        }
        builder.toString()
    }

/**
 * Works the same as the generic joiner but appends the strings directly.
 */
fun buildStringFromStringsList(items: MutableList<String>?, needSpace: Boolean = false): String =
    if (items == null) EMPTY
    else {
        val builder = StringBuilder()
        items.forEachIndexed { index, item ->
            builder.append(item)
            if (index != items.lastIndex) {
                if (needSpace) {
                    builder.append(COMMA_SPACE)
                } else {
                    builder.append(COMMA)
                }
            }
        }
        builder.toString()
    }


fun Bundle.parseToString(): String {
    val builder = StringBuilder()
    keySet().forEach {
        // Each entry takes one line in the form "Key: k Value: v", in keySet order.
        builder.append("Key: $it").append(" Value: ${get(it)}").append("\n")
    }
    return builder.toString()
}

/**
 * Matches buildStringFromStringsList with needSpace false, so ["a", "b"] gives "a,b".
 */
fun buildStringFromList(items: MutableList<String>?): String = items?.joinToString(COMMA) ?: EMPTY
