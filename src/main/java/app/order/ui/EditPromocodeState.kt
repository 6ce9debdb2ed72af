/*
 * Pairs a loading flag with a nullable result, for promocode validation and for promocode update.
 */
package app.order.ui

data class UIEditPromocodeState(
    val isPromocodeValidationLoading: Boolean = false,
    val validationResult: RatingState? = null,
    val isPromocodeUpdateLoading: Boolean = false,
    val updateResult: NotificationAction? = null,
)
