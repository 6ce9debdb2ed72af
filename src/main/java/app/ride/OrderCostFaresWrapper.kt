/*
 * Pairs fare quotes with a fare id and a separate currency symbol.
 */
package app.ride

data class OrderCostFaresWrapper(
    val orderCostFares: OrderCostFares,
    val fareId: String,
    val currencySymbol: String,
)
