/*
 * Exception wrapping a PlaceOrderError. getMessage stays null, so only getLocalizedMessage carries
 * the error code.
 */
package order3

class PlaceOrderException(
    private val errorType: PlaceOrderError
) : Exception() {

    override fun getLocalizedMessage(): String = "Failed to place delivery order due to `${errorType.code}`"

    fun getErrorType(): PlaceOrderError {
        return errorType
    }
}
