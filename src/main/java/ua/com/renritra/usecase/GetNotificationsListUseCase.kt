/*
 * Builds the notification list shown to the user by zipping five Single sources: the stored
 * notifications, a debt notice derived from the locally cached balance, a last-trip rating notice,
 * a welcome notice (onboarding or what's-new) and a feedback notice. Each source is combined
 * through mergeDataWrapperWithListBiFunction, and the result goes to sortNotificationsByPriority.
 * The optional sources emit a DataWrapper that is empty when there is nothing to show. Errors from
 * the debt and feedback sources become empty wrappers, and the last-trip source swallows only
 * UnknownHostException. Errors from the stored list, onboarding and what's-new sources are not
 * caught.
 */
package ua.com.renritra.usecase

import android.content.Context
import io.reactivex.Single
import java.net.UnknownHostException
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import resource.DataWrapper
import ua.com.renritra.domain.models.notification.EvrivelDebtNotification
import ua.com.renritra.domain.models.notification.EvrivelNotification
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.usecase.notifications.GetFeedbackNotificationUseCase
import ua.com.renritra.domain.usecase.notifications.GetLastTripRateNotification
import ua.com.renritra.domain.usecase.notifications.GetOnboardingNotificationUseCase
import ua.com.renritra.domain.usecase.notifications.GetWhatsNewNotificationUseCase
import ua.com.renritra.domain.usecase.wallet.GetBalanceUseCase
import ua.com.renritra.models.UIEvrivelNotification
import ua.com.renritra.models.mapper.EvrivelNotificationMapper
import ua.com.renritra.util.rx.mergeDataWrapperWithListBiFunction
import ua.com.renritra.util.sortNotificationsByPriority

class GetNotificationsListUseCase(
    private val notificationSection: DataSource.NotificationSection,
    private val getBalanceUseCase: GetBalanceUseCase,
    private val getLastTripRateNotification: GetLastTripRateNotification,
    private val getOnboardingNotificationUseCase: GetOnboardingNotificationUseCase,
    private val getWhatsNewNotificationUseCase: GetWhatsNewNotificationUseCase,
    private val getFeedbackNotificationUseCase: GetFeedbackNotificationUseCase,
    private val appSection: DataSource.AppSection,
    private val userDataSection: DataSource.UserDataSection,
    private val context: Context
) : UseCase.SingleUseCase<List<UIEvrivelNotification>> {

    override fun execute(): Single<List<UIEvrivelNotification>> = getSortedNotifications()

    /**
     * Single.zip fails as soon as any source fails, so an uncaught error in one source fails the
     * whole list. The zip waits for every source before it maps, so sorting always sees all five
     * contributions together.
     */
    private fun getSortedNotifications() =
        Single.zip(getNotificationsList(), getDebtNotification(), mergeDataWrapperWithListBiFunction())
            .zipWith(getLastTripRateNotification(), mergeDataWrapperWithListBiFunction())
            .zipWith(getWelcomeNotification(), mergeDataWrapperWithListBiFunction())
            .zipWith(getFeedbackNotification(), mergeDataWrapperWithListBiFunction())
            .map(::sortNotificationsByPriority)

    /**
     * The checks run in order, so a version key of 0 gives onboarding even though 0 < 2 also
     * holds. A key of 1 gives what's-new, and a key of 2 or more gives an empty wrapper.
     */
    private fun getWelcomeNotification(): Single<DataWrapper<UIEvrivelNotification>> =
        when {
            isFirstLaunch() -> getOnboardingNotification()
            shouldShowWhatsNew() -> getWhatsNewNotification()
            else -> Single.just(DataWrapper.empty())
        }

    private fun getWhatsNewNotification() =
        getWhatsNewNotificationUseCase.execute()
            .map { createNotificationMapper().map(it) }
            .map { DataWrapper(it) }

    private fun getNotificationsList() =
        notificationSection.getNotificationsList()
            .map { createNotificationMapper().mapList(it) }

    /**
     * LOCAL_ONLY reads the cached balance and does not fetch it remotely.
     */
    private fun getDebtNotification() =
        getBalanceUseCase.execute(GetBalanceUseCase.Param(DataFetchingPolicy.LOCAL_ONLY))
            .map(::prepareDebtNotificationData)
            .withEmptyOnError()

    private fun getLastTripRateNotification() =
        getLastTripRateNotification.execute()
            .map(::prepareUINotificationData)
            .withNetworkErrorFallback()

    private fun getFeedbackNotification() =
        getFeedbackNotificationUseCase.execute()
            .map(::prepareUINotificationData)
            .withEmptyOnError()

    private fun getOnboardingNotification() =
        getOnboardingNotificationUseCase.execute()
            .map { createNotificationMapper().map(it) }
            .map { DataWrapper(it) }

    /**
     * A wrapper with null data maps to an empty wrapper, so the mapper only ever receives a real
     * notification.
     */
    private fun <T : EvrivelNotification> prepareUINotificationData(evrivelNotificationWrapper: DataWrapper<T>): DataWrapper<UIEvrivelNotification> {
        val data = evrivelNotificationWrapper.data
        return if (data != null) DataWrapper(
            createNotificationMapper().map(
                data
            )
        ) else DataWrapper.empty()
    }

    /**
     * For example, a balance of -12.5 gives a debt notice for -12.5f with the current country's
     * currency symbol. A balance of 0 or more gives an empty wrapper.
     */
    private fun prepareDebtNotificationData(balance: Double): DataWrapper<UIEvrivelNotification> =
        if (balance < 0) DataWrapper(createNotificationMapper().map(EvrivelDebtNotification(balance.toFloat(), userDataSection.getCountryInfo().symbol))) else DataWrapper.empty()

    /**
     * A new mapper is built on each call, so it picks up the country info current at that moment.
     */
    private fun createNotificationMapper() = EvrivelNotificationMapper(context, userDataSection.getCountryInfo())

    /**
     * Every error type is replaced with an empty wrapper, so this source cannot fail the zip.
     */
    private fun <T> Single<DataWrapper<T>>.withEmptyOnError() = this.onErrorReturn { DataWrapper.empty() }

    // Only a missing network is swallowed; any other error is passed on
    private fun <T> Single<DataWrapper<T>>.withNetworkErrorFallback() = this.onErrorReturn {
        if (it is UnknownHostException)
            DataWrapper.empty()
        else
            throw it
    }

    /**
     * This key is read again on each call, so the welcome choice follows its value at the moment
     * the list is built.
     */
    private fun isFirstLaunch() = appSection.lastUserAcquaintedVersionKey == 0

    private fun shouldShowWhatsNew() = appSection.lastUserAcquaintedVersionKey < 2


}
