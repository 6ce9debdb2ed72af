/*
 * Handler for Normal mode: switches the helper to its normal display.
 */
package app.map.coordinator

object LocationModeNormal : (OrderCostHelper) -> Unit {
     override fun invoke(view: OrderCostHelper) {
        view.showNormalMode()
    }
}
