/*
 * Maps cancel-reason codes to enum values.
 */
package order3

enum class OrderCancelReason(val code: String) {
    DRIVER_REJECTED("driver_rejected"),
    HOLD_REJECTED("hold_rejected"),
    PROCESSING_TIMEOUT("processing_timeout");

    companion object {
        /**
         * Matching ignores case, so "Driver_Rejected" gives DRIVER_REJECTED. A null or unknown
         * code returns null.
         */
        fun fromCode(code: String?) : OrderCancelReason? {
            return OrderCancelReason.values().firstOrNull {
                it.code.equals(code, ignoreCase = true)
            }
        }
    }
}
