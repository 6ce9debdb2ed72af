/*
 * Loads the blacklisted drivers and turns each domain record into a UI Driver item.
 * getBlacklistedDriverItems requests the list with a session-cache-or-remote policy, then maps
 * every entry field by field and converts any vehicle into a UIVehicle.
 */
package app.usecase

import android.content.Context
import app.blacklist.ui.Driver
import app.payment.model.CachePolicy
import app.mapping.OrderTextFormatter
import app.ride.Vehicle
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.blacklist.BlacklistDriver

class BlacklistedDriversMapper(
    private val context: Context,
    private val userSection: OrderFacade.DriverStatsApi
) {
    fun getBlacklistedDriverItems(): Single<List<Driver>> = userSection.getBlacklistedDrivers(0, 20, CachePolicy.SESSION_CACHE_OR_REMOTE)
        .map(this::mapDrivers)

    private fun mapDrivers(drivers: List<BlacklistDriver>) = drivers.map(this::toBlacklistedDriverItem)

    /**
     * A driver without a vehicle keeps a null vehicle, and a null avatar URL becomes an empty
     * string.
     */
    private fun toBlacklistedDriverItem(driver: BlacklistDriver) = Driver(
        driver.id,
        driver.name,
        driver.rate,
        driver.ridesCount,
        driver.disabilityType,
        driver.productType,
        driver.vehicle?.toVehicleItem(),
        driver.avatarUrl.orEmpty(),
        driver.registeredAt
    )

    /**
     * Joins color, make and model with spaces, e.g. White, Skoda and Octavia give "White Skoda
     * Octavia"; a null comfort level becomes an empty string.
     */
    private fun Vehicle.toVehicleItem() = Driver.UIVehicle(
        licensePlate,
        "$color $make $model",
        comfortLevel.orEmpty()
    )

}
