/*
 * Ties each mode to a handler that switches the OrderCostHelper display; apply runs it.
 */
package app.map.coordinator

enum class LocationMode(private val action: (OrderCostHelper) -> Unit) {
    Normal(LocationModeNormal), AnotherCity(LocationModeAnotherCity),
    NoUserLocation(LocationModeNoUserLocation);

    fun apply(uiProvider: OrderCostHelper) {
        action(uiProvider)
    }

}
