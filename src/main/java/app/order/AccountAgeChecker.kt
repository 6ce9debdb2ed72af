/*
 * Decides whether more than 90 whole days separate the injected calendar's current time from the
 * user state's cache timestamp.
 */
package app.order

import order4.OrderFacade
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AccountAgeChecker(
    private val appSection: OrderFacade.IncreaseCarClassApi,
    private val calendar: Calendar
) {

    fun isAccountOlderThan90Days(): Boolean {
        val userRegistrationTime = calendar.timeInMillis - appSection.getUserState().getCacheTimestamp()
        // toDays truncates, so an elapsed time of 90 days and 23 hours becomes 90 and yields
        // false.
        return TimeUnit.MILLISECONDS.toDays(userRegistrationTime) > 90
    }
}
