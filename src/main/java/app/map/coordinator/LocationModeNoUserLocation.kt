/*
 * Handler for NoUserLocation: shows the same alternative display as AnotherCity.
 */
package app.map.coordinator

object LocationModeNoUserLocation : (OrderCostHelper) -> Unit {
     override fun invoke(view: OrderCostHelper) {
        view.showAlternativeMode()
    }
}
