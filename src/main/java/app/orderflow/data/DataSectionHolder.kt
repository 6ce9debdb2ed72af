/*
 * Exposes the settings API's in-app update flag as a nullable check.
 */
package app.orderflow.data

import order4.OrderFacade

class DataSectionHolder(private val dataSection: OrderFacade.OrderSettingsApi) {
    fun isSectionEnabled(): Boolean? {
        return dataSection.isInnAppUpdateEnabled
    }
}
