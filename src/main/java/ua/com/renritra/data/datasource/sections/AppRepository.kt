/*
 * Keeps app-level settings and counters in local storage: the daily order-cancellation count,
 * hold-info timing, an order-flow open counter, notification flags, the acquainted version and the
 * base API URL. Most members forward straight to LocalDataProvider. The debug flag comes from
 * appData. The cancellation count and the order-flow counter add their own logic on top of the
 * stored values.
 */
package ua.com.renritra.data.datasource.sections

import android.text.format.DateUtils
import io.reactivex.Completable
import java.util.Date
import java.util.concurrent.TimeUnit
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.local.CancellationData

class AppRepository(
    repositoryProvider: RepositoryProvider
) : BaseRepository(repositoryProvider),
    DataSource.AppSection {
    override val baseApiUrl: String
        get() = local.getBaseApiUrl()

    override fun shouldShowDebugMenu() = appData.isDebug()

    /**
     * Returns the stored count only if it was saved on the current day; a missing record, or one
     * from an earlier day, yields 0.
     */
    override fun getTotalCancellationsPerDay(): Int {
        val cancellationData = local.getCancellationData()
        val now = Date()
        // Days are whole days since the epoch in UTC, so the count resets at UTC midnight, not
        // local midnight. For example, last saved on day 100 and now on day 101 makes isNewDay
        // true. With no record the last day is taken as 0, so it is also true.
        val isNewDay =
            TimeUnit.MILLISECONDS.toDays(now.time) > TimeUnit.MILLISECONDS.toDays(cancellationData?.lastDate?.time ?: 0L)

        var amount: Int? = cancellationData?.cancellations
        if (isNewDay) amount = null

        return amount ?: 0
    }

    /**
     * Reads through getTotalCancellationsPerDay, so the first cancellation of a new day stores 1
     * rather than yesterday's total plus one, and the saved date moves to now.
     */
    override fun incrementOrderCancellations() {
        local.setTotalCancellationsPerDay(CancellationData(Date(), getTotalCancellationsPerDay() + 1))
    }

    override fun isCovidFreeNotificationShown() = local.isCovidFreeNotificationShown()

    override fun setCovidFreeNotificationShown() = local.setCovidFreeNotificationShown()

    /**
     * A fixed span of 60 days in milliseconds: 60 × 86,400,000 = 5,184,000,000.
     */
    override val timeToShowHoldInfo: Long
        get() = (DateUtils.DAY_IN_MILLIS * 60)

    override val holdInfoShownLastTime: Long
        get() = local.getHoldInfoShownLastTime()

    override fun saveMoneyHoldTime(time: Long) = local.saveMoneyHoldTime(time)

    override fun getOrderFlowOpenTimes() = local.getOrderFlowOpenTimes()

    override fun incrementOrderFlowOpen() {
        // Wraps at 100, so a stored 99 becomes 0 and values written here stay within 0..99.
        val newValue = (getOrderFlowOpenTimes() + 1) % 100
        local.setOrderFlowOpenTimes(newValue)
    }

    override val lastUserAcquaintedVersionKey: Int
        get() = local.getLastUserAcquaintedVersionKey()

    override fun setLastUserAcquaintedVersionKey(version: Int) = local.setLastUserAcquaintedVersionKey(version)

    override fun someoneElseNotificationWasShown() = local.someoneElseNotificationWasShown()

    override fun wasRideSomeoneElseDisabled() = local.wasRideSomeoneElseEnabled()

    override fun markRideSomeoneElseDisabled() = local.markRideSomeoneElseDisabled()

    override fun markRideSomeoneElseNotificationAsShown() = local.markRideSomeoneElseNotificationAsShown()

    override fun isAvailableNotificationShown() = local.isAvailableNotificationShown()

    override fun setAvailableNotificationShown() = local.setAvailableNotificationShown()

    override fun setAvailableNotificationNotShown() = local.setAvailableNotificationNotShown()

    override fun isPoolNotificationShown() = local.isPoolNotificationShown()

    override fun setPoolNotificationShown() = local.setPoolNotificationShown()

    /**
     * Wrapped in fromRunnable, so the URL is written only when the Completable is subscribed, and
     * each subscription writes it again.
     */
    override fun setBaseUrl(url: String): Completable = Completable.fromRunnable { local.setBaseUrl(url) }
}
