package app.order.text

/**
 * A null other never matches; plus signs and spaces are ignored, other formatting is not.
 */
fun isSamePhone(phoneNumber: String, other: String?): Boolean =
    phoneNumber.normalizePhone() == other?.normalizePhone()

private fun String.normalizePhone(): String = replace("+", "").replace(" ", "").trim()

fun String?.isEqual(other: String?) = this == other
