/*
 * Gathers each kind of rider notification (active orders, debt, last-trip rating, onboarding or
 * what's new, feedback, app update and stories), turns each into a UI model and returns them as
 * one priority-sorted list. Most sources are Singles of DataWrapper that are empty when there is
 * nothing to show, and zipNotifications folds them together through reducers. The result emits
 * only after every source has emitted. Some sources turn errors into an empty wrapper so one
 * failure does not drop the whole list, while others let errors through.
 */
package app.ride2

import android.content.Context
import app.di.ActiveOrdersNotificationsSource
import app.mapper.NotificationMapper
import ua.com.renritra.util.sortNotificationsByPriority
import app.notifications.FeedbackNotificationSource
import app.notifications.OnboardingNotificationSource
import app.notifications.StoriesNotificationSource
import app.notifications.WhatsNewNotificationSource
import app.order.ActiveOrdersCountUseCase
import app.order.ui.UIEvrivelNotification
import app.payment.model.CachePolicy
import app.payment.model.isPoor
import app.util.zeroNegativeBalance
import app.util3.addAllNotificationsReducer
import app.util3.addNotificationReducer
import inappupdate.InAppUpdateManager
import io.reactivex.rxjava3.core.Single
import java.net.UnknownHostException
import order4.OrderFacade
import payment2.WalletBalance
import resource.DataWrapper
import app.payment.usecases.PolicyLoader
import ua.com.renritra.domain.models.notification.EvrivelAppUpdateNotification
import ua.com.renritra.domain.models.notification.EvrivelDebtNotification
import ua.com.renritra.domain.models.notification.EvrivelNotification
import ua.com.renritra.domain.models.notification.EvrivelOnboardingNotification
import ua.com.renritra.domain.models.notification.EvrivelStoriesNotification
import ua.com.renritra.domain.models.notification.EvrivelWhatsNewNotification

class NotificationsUseCase(
        private val getBalanceUseCase: PolicyLoader,
        private val getLastTripRateNotification: RateTripNotificationSource,
        private val getOnboardingNotificationUseCase: OnboardingNotificationSource,
        private val getWhatsNewNotificationUseCase: WhatsNewNotificationSource,
        private val getFeedbackNotificationUseCase: FeedbackNotificationSource,
        private val getStoriesNotificationUseCase: StoriesNotificationSource,
        private val appSection: OrderFacade.IncreaseCarClassApi,
        private val context: Context,
        private val inAppUpdateWrapper: InAppUpdateManager,
        private val remoteConfigSection: OrderFacade.OrderSettingsApi,
        private val getActiveOrderNotificationsListUseCase: ActiveOrdersNotificationsSource,
        private val getOrdersCountForDebtNotificationUseCase: ActiveOrdersCountUseCase) {

    fun getNotifications(): Single<List<UIEvrivelNotification>> = zipNotifications()

    private fun mapStories(it: List<EvrivelStoriesNotification>): List<UIEvrivelNotification> {
        return createMapper().mapList(it)
    }

    /**
     * A fresh NotificationMapper is built on each call, carrying the context and the remote
     * settings API.
     */
    private fun createMapper(): NotificationMapper {
        return NotificationMapper(context, remoteConfigSection)
    }

    /**
     * Get last rate trip notification
     */
    private fun rateLastTripNotification(): Single<DataWrapper<UIEvrivelNotification>> {
        // Only UnknownHostException becomes an empty result. Any other error from the rating
        // source fails the whole combined list.
        return getLastTripRateNotification
                .getRateNotifications()
                .map { prepareUINotificationData(it) }
                .addNoInternetErrorHandler()
    }

    /**
     * Get user acquaintance notification
     */
    private fun userAcquaintNotification(): Single<DataWrapper<UIEvrivelNotification>> = when {
        // The order of the checks matters. Poor quality suppresses both kinds. Because onboarding
        // and what's new both need a version below 2, what's new appears only when the onboarding
        // setting is off; for example, version 1 with onboarding disabled and quality not poor
        // gives what's new. This when is evaluated when zipNotifications is called, not at
        // subscription.
        appSection.getUserState().getQuality().isPoor() -> Single.just(DataWrapper.empty())

        shouldShowOnboarding() -> onboardingNotification()

        shouldShowWhatsNew() -> whatsNewNotification()

        else -> Single.just(DataWrapper.empty())
    }

    private fun zipNotifications(): Single<List<UIEvrivelNotification>> {
        // Single.zip subscribes to every source and emits once each has emitted. An error from a
        // source without a handler fails the whole result. Stories use addAllNotificationsReducer
        // because they arrive as a list.
        return Single.zip(ordersNotifications(), debtNotification(), addNotificationReducer())
                .zipWith(rateLastTripNotification(), addNotificationReducer())
                .zipWith(userAcquaintNotification(), addNotificationReducer())
                .zipWith(feedbackNotification(), addNotificationReducer())
                .zipWith(appUpdateNotificationSource(), addNotificationReducer())
                .zipWith(storiesNotifications(), addAllNotificationsReducer())
                .map { sortNotificationsByPriority(it) }
    }

    private fun shouldShowOnboarding() =
            remoteConfigSection.isOnboardingNotificationEnabled()
                    && appSection.getUserState().getVersion() < 2

    private fun debtNotification() =
            getBalanceUseCase.loadByPolicy(PolicyLoader.Param(CachePolicy.SESSION_CACHE_OR_REMOTE))
                    .zeroNegativeBalance(
                            getOrdersCountForDebtNotificationUseCase.getActiveOrdersCount(),
                            { wallet -> wallet.balance },
                            { wallet -> wallet.copy(balance = 0.0) }
                    )
                    .map { prepareDebtNotificationData(it) }
                    .addNoErrorHandler()

    private fun shouldShowWhatsNew() =
            appSection.getUserState().getVersion() < 2

    /**
     * Feedback failures of any kind become an empty result.
     */
    private fun feedbackNotification() =
            getFeedbackNotificationUseCase.getFeedbackNotification()
                    .map { prepareUINotificationData(it) }
                    .addNoErrorHandler()

    private fun appUpdateNotificationSource(): Single<DataWrapper<UIEvrivelNotification>> =
            Single.just(inAppUpdateWrapper.isUpdateAvailable().appUpdateNotification())

    /**
     * The orders source receives a mapper to build its UI notifications, and no error handler is
     * added here.
     */
    private fun ordersNotifications() = getActiveOrderNotificationsListUseCase
            .observeNotifications(createMapper())

    private fun storiesNotifications() = getStoriesNotificationUseCase
            .getStoriesNotifications()
            .map { mapStories(it) }

    private fun onboardingNotification(): Single<DataWrapper<UIEvrivelNotification>> {
        return getOnboardingNotificationUseCase
                .getOnboardingNotification()
                .map { mapOnboarding(it) }
                .map { wrapOnboarding(it) }
    }

    private fun mapOnboarding(it: EvrivelOnboardingNotification): UIEvrivelNotification {
        return createMapper().map(it)
    }

    private fun wrapOnboarding(it: UIEvrivelNotification): DataWrapper<UIEvrivelNotification> {
        return DataWrapper(it)
    }

    private fun whatsNewNotification(): Single<DataWrapper<UIEvrivelNotification>> {
        return getWhatsNewNotificationUseCase
                .getWhatsNewNotification()
                .map { mapWhatsNew(it) }
                .map { wrapWhatsNew(it) }
    }

    private fun wrapWhatsNew(it: UIEvrivelNotification): DataWrapper<UIEvrivelNotification> {
        return DataWrapper(it)
    }

    private fun mapWhatsNew(it: EvrivelWhatsNewNotification): UIEvrivelNotification {
        return createMapper().map(it)
    }

    private fun <T : EvrivelNotification> prepareUINotificationData(payloadData: DataWrapper<T>) =
            payloadData.data?.let { DataWrapper(createMapper().map(it)) } ?: DataWrapper.empty()


    private fun prepareDebtNotificationData(it: WalletBalance): DataWrapper<UIEvrivelNotification> {
        // Only a negative balance produces a debt notification. For example, -12.5 becomes a debt
        // item carrying -12.5f and the currency symbol, while 0.0 or 30.0 gives an empty wrapper.
        return if(it.balance < 0) DataWrapper(createMapper().map(EvrivelDebtNotification( it.balance.toFloat(), it.currencySymbol ))) else DataWrapper.empty()
    }

    private fun Boolean.appUpdateNotification(): DataWrapper<UIEvrivelNotification> =
            if (this) DataWrapper(createMapper().map(EvrivelAppUpdateNotification())) else DataWrapper.empty()


    private fun <T> Single<DataWrapper<T>>.addNoErrorHandler(): Single<DataWrapper<T>> =
            onErrorReturn { DataWrapper.empty() }

    private fun <T> Single<DataWrapper<T>>.addNoInternetErrorHandler(): Single<DataWrapper<T>> =
            onErrorReturn { e -> if (e is UnknownHostException) DataWrapper.empty() else throw e }
}
