/*
 * Exposes the create-order screen type, read again from order settings on every property access.
 */
package app.orderitems

import order4.OrderFacade

class GetCreateOrderScreenTypeUseCase(
    private val remoteConfigRepository: OrderFacade.OrderSettingsApi
) {
    val remoteValue: String
        get() = remoteConfigRepository.getCreateOrderScreenType()
}
