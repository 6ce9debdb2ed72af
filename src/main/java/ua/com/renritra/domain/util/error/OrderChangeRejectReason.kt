/*
 * Maps reject-reason strings to constants; find matches ignoring case and returns null for null or
 * unknown values.
 */
package ua.com.renritra.domain.util.error

enum class OrderChangeRejectReason(val rejectReason: String) {
    DRIVER_REJECTED("driver_rejected"),
    HOLD_REJECTED("hold_rejected"),
    PROCESSING_TIMEOUT("processing_timeout");

    companion object {
        fun find(value: String?) = values().firstOrNull { it.rejectReason.equals(value, ignoreCase = true) }
    }
}
