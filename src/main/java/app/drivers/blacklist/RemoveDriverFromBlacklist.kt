/*
 * Removes one driver from the blacklist: Param's driverId goes straight to DriverStatsApi, and its
 * Completable is returned as is.
 */
package app.drivers.blacklist

import order4.OrderFacade.DriverStatsApi
import io.reactivex.rxjava3.core.Completable

class RemoveDriverFromBlacklist(
    private val userSection: DriverStatsApi
) {
    fun removeDriver(param: Param): Completable {
        return userSection.removeDriverFromBlacklist(param.driverId)
    }

    data class Param(
        val driverId: String
    )
}
