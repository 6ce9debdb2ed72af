/*
 * Stores the given date, as epoch milliseconds, in the user state's last sync time.
 */
package app.usecases.order

import java.util.Date
import order4.OrderFacade

class SyncTimeUseCase(
    private val appSection: OrderFacade.IncreaseCarClassApi
) {
    fun saveLastSyncTime(params: Date) {
        appSection.getUserState().setLastSyncTime(params.time)
    }
}
