/*
 * Maps place-order error codes to enum values. fromCode never returns null, so callers always get
 * a value and must handle UNKNOWN.
 */
package order3

enum class PlaceOrderError(val code: String) {
    FARE_NOT_FOUND("fare_not_found"),
    FARE_MISMATCH("fare_mismatch"),
    SENDER_NOT_FOUND("sender_not_found"),
    RECIPIENT_NOT_FOUND("recipient_not_found"),
    AGREED_COST_NOT_ALLOWED("agreed_cost_not_allowed"),
    PAYER_NOT_FOUND("payer_not_found"),
    UNKNOWN("");

    companion object {
        /** Find corresponding place order error or unknown */
        fun fromCode(errorType : String) : PlaceOrderError {
            // Matching ignores case, so "Fare_Mismatch" gives FARE_MISMATCH.
            return PlaceOrderError.values().firstOrNull {
                it.code.equals(errorType, ignoreCase = true)
            } ?: UNKNOWN
        }
    }
}
