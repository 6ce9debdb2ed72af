/*
 * Clears per-user state across many data source sections in one synchronous call with no result;
 * SwitchAccountUseCase runs it before switching accounts.
 */
package ua.com.renritra.domain.usecase.auth

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ClearRelatedUserDataUseCase(private val dataSource: DataSource) :
    UseCase.VoidUseCase {

    override fun execute() {
        clearUserData()
    }

    private fun clearUserData() {
        // Unlike the sections emptied by clear calls, these three are reset by writing values: a
        // null feedback id here, and a false subscription and an empty order uid below.
        dataSource.feedbackSection().setLastFeedbackId(null)
        dataSource.evrivelAnalyticsSection().clearTrackEnterEvent()
        dataSource.mapSection().clearTrackEnterEvent()
        dataSource.activeOrderSection().clearData()
        dataSource.historySection().clearHistoryCache()
        dataSource.notificationSection().clearData()
        dataSource.promoSection().clearData()
        dataSource.createOrderSection().clearSessionCache()
        dataSource.userDataSection().clearSessionCache()
        dataSource.paymentSection().clearData()
        dataSource.pushNotificationsSection().setUserSubscribed(false)
        dataSource.historySection().setLastCompletedTripOrderUid("")
        dataSource.orderSection().clearSessionCache()
    }
}
