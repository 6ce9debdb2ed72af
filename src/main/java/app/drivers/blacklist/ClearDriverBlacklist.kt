/*
 * Clears the whole driver blacklist by returning DriverStatsApi's Completable for
 * clearDriversBlacklist unchanged.
 */
package app.drivers.blacklist

import order4.OrderFacade.DriverStatsApi
import io.reactivex.rxjava3.core.Completable

class ClearDriverBlacklist(
    private val userSection: DriverStatsApi
) {
    fun clearBlacklist(): Completable {
        return userSection.clearDriversBlacklist()
    }
}
