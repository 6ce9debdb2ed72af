package app.order.text

/**
 * A null other never matches; plus signs and spaces are ignored, other formatting is not.
 */
fun isSamePhone(phoneNumber: String, other: String?): Boolean =
    phoneNumber.normalizePhone() == other?.normalizePhone()

private fun String.normalizePhone(): String = replace("+", "").replace(" ", "").trim()

fun String?.isEqual(other: String?) = this == other

/**
 * Static-style entry points to the comparisons above, as their callers name them.
 */
object PhoneNumbers {
    fun isSamePhone(phoneNumber: String, other: String?): Boolean = app.order.text.isSamePhone(phoneNumber, other)

    fun isEqual(first: String?, other: String?): Boolean = first.isEqual(other)
}
