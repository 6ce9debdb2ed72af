/*
 * Builds one comma-separated line from added conditions, each item rendered by formatItem and
 * joined by joinAddresses.
 */
package app.order.text

import android.content.Context
import app.mapping.OrderTextFormatter
import app.ride.AddCondition

fun List<AddCondition>.joinAddresses(context: Context): String =
    buildString {
        // Only the item at the last index gets no separator after it.
        this@joinAddresses.forEachIndexed { index, item ->
            append(item.formatItem(context))
            if (index != this@joinAddresses.lastIndex) {
                append(", ")
            }
        }
    }

/**
 * A missing title becomes empty text, a blank comment adds nothing, and code with comment "fast"
 * gives "Title (fast)".
 */
fun AddCondition.formatItem(context: Context): String =
    OrderTextFormatter.additionalServiceTitle(context, code).orEmpty() +
            if (!comment.isNullOrBlank()) " ($comment)" else ""
