package app.order.text

import android.content.Context
import app.mapping.OrderTextFormatter
import app.ride.AddCondition

fun List<AddCondition>.joinAddresses(context: Context): String =
    buildString {
        // Equality with last() means an item equal to the last one also gets no separator after
        // it.
        this@joinAddresses.forEach {
            append(it.formatItem(context))
            if (it != this@joinAddresses.last()) {
                append(", ")
            }
        }
    }

/**
 * A blank comment is left out, so the text is only the condition name.
 */
fun AddCondition.formatItem(context: Context): String =
    OrderTextFormatter.additionalServiceTitle(context, code).orEmpty() +
            if (!comment.isNullOrBlank()) " ($comment)" else ""
