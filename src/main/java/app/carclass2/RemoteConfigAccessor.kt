/*
 * Reports whether shared trips are enabled by delegating to the order settings API.
 */
package app.carclass2

import androidx.compose.runtime.internal.StabilityInferred
import order4.OrderFacade

@StabilityInferred(parameters = 0)
class RemoteConfigAccessor(
    private val remoteConfigSection: OrderFacade.OrderSettingsApi
) {
    fun getSharedTripEnabled() = remoteConfigSection.isSharedTripEnabled()
}
