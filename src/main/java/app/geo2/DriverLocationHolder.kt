/*
 * Only holds a driver-location API reference; no member uses or exposes it.
 */
package app.geo2

import order4.OrderFacade

class DriverLocationHolder(
    private val driverLocationSection: OrderFacade.DriverLocationApi
)
