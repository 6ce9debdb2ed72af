/*
 * Stores the given date as epoch milliseconds through setLastSyncTime.
 */
package app.order.usecase

import app.payment.model.AppRepository
import java.util.Date

class SaveSyncTimeUseCase(
    private val appSection: AppRepository.UserState,
) {
    fun saveSyncTime(params: Date) {
        appSection.setLastSyncTime(params.time)
    }
}
