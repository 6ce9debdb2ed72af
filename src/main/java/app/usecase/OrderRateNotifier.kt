/*
 * Picks the notification to show after an order is rated, from the rate and whether the city has
 * the driver blacklist enabled.
 */
package app.usecase

import app.city2.CitySettings
import ua.com.renritra.domain.models.notification.OrderRateNotification

class OrderRateNotifier {
    fun resolveNotification(param: Param): OrderRateNotification {
        val rate = param.rate
        val citySettings = param.citySettings
        val addedToBlacklist = rate == 1 && citySettings.driverBlacklistEnabled

        // With the blacklist on, rate 1 gives DRIVER_ADDED_TO_BLACKLIST and 2 or 3 the default
        // low-rate notice; with it off, 1 to 3 all give the default notice. Any other rate, such
        // as 4 or 5, gives NONE.
        return when {
            rate in 1..3 && !citySettings.driverBlacklistEnabled ||
                    rate in 2..3 && citySettings.driverBlacklistEnabled ->
                OrderRateNotification.DEFAULT_LOW_RATE_NOTIFICATION
            addedToBlacklist ->
                OrderRateNotification.DRIVER_ADDED_TO_BLACKLIST
            else -> OrderRateNotification.NONE
        }
    }

    data class Param(val rate: Int, val citySettings: CitySettings)
}
