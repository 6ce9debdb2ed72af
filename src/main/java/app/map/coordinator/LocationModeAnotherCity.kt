/*
 * Handler for AnotherCity: asks the helper for its alternative display.
 */
package app.map.coordinator

object LocationModeAnotherCity : (OrderCostHelper) -> Unit {
     override fun invoke(view: OrderCostHelper) {
        view.showAlternativeMode()
    }
}
