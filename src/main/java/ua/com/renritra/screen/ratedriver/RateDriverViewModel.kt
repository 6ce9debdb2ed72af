/*
 * Backs a driver-rating screen by submitting a rating, optionally paying a tip after it, and
 * reporting analytics events for both. It also loads feedback reasons, screen items, city settings
 * and rating-based notifications as Rx streams wrapped with ioToMainSingle or ioToMainCompletable.
 * Experiment groups are read either from remote-config group names or from dedicated providers.
 * Beyond its injected dependencies it holds no state, so the cached city is read again on every
 * event it builds.
 */
package ua.com.renritra.screen.ratedriver

import android.text.TextUtils

import app.user.sections.LocalUserProvider
import app.user.sections.GetCachedCityUseCase

import app.order.ui.DriverFeedback2

import app.ui.SoundPlayer

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import app.city2.CitySettings
import app.city2.User

import ua.com.renritra.domain.usecase.order.RateDriverUseCase
import app.order.OrderPaymentUseCase

import app.order.ui2.Driver

import order4.OrderFacade

import app.payment.model.AppRepository

import app.home.CitySettingsSource

import app.usecase.OrderRateNotifier as GetOrderRateBasedNotificationUseCase

import app.ride2.DriverFeedbackUseCase
import app.ride2.RateDriverItemsProvider

import app.analytics5.MapEventTracker

import app.payment.GooglePayRequest
import app.googlepay.payment.GooglePayPaymentRepository
import app.googlepay.payment.GooglePayPayment

import app.rx.schedulers.ioToMainSingle
import app.rx.schedulers.ioToMainCompletable

import growth.analytics.TipsAllForDriverGroupProvider
import growth.analytics.TipsPreSelectedGroupProvider
import growth.analytics.TipsSimplifyUxGroupProvider
import growth.analytics.TipsValueOptionsGroupProvider
import growth.analytics.TipsVsUahGroupProvider

import ua.com.renritra.screen.ratedriver.TipsData

import ua.com.renritra.R
import ua.com.renritra.domain.models.growth.ExcludeNoTipsGroup
import ua.com.renritra.domain.models.growth.SplitTipsGroup
import ua.com.renritra.domain.models.growth.TipsAllForDriverGroup
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup
import ua.com.renritra.domain.models.growth.TipsPreSelectedGroup
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup
import ua.com.renritra.domain.models.growth.TipsValueOptionsGroup
import ua.com.renritra.domain.models.growth.TipsVsUahGroup
import ua.com.renritra.domain.models.notification.OrderRateNotification
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class RateDriverViewModel(
    private val rateDriverUseCase: RateDriverUseCase,
    private val tripsEventUseCase: MapEventTracker,
    private val getUIDriverFeedbackListUseCase: DriverFeedbackUseCase,
    private val getRateDriverUIDataUseCase: RateDriverItemsProvider,
    private val sendTipsUseCase: OrderPaymentUseCase,
    private val getGooglePayPaymentMethodUseCase: GooglePayPaymentRepository,
    private val mediaManager: SoundPlayer,
    private val getMeLocalOnlyUseCase: LocalUserProvider,
    private val appRemoteConfigSection: OrderFacade.OrderSettingsApi,
    private val baseRemoteConfigSection: AppRepository.AppSettingsRepository,
    private val getCitySettingsUseCase: CitySettingsSource,
    private val getOrderRateBasedNotificationUseCase: GetOrderRateBasedNotificationUseCase,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val getTipsAllForDriverGroupUseCase: TipsAllForDriverGroupProvider,
    private val getTipsVsUahGroupUseCase: TipsVsUahGroupProvider,
    private val getTipsPreSelectedGroupUseCase: TipsPreSelectedGroupProvider,
    private val getTipsValueOptionsGroupUseCase: TipsValueOptionsGroupProvider,
    private val getTipsSimplifyUxGroupUseCase: TipsSimplifyUxGroupProvider,
) : RiderBaseViewModel() {

    /**
     * Only three keys are always present. "tips" is added only when tipsData is non-null, and
     * "CityID" only when a cached city exists. For example, ("a1", 5, null, false) with no cached
     * city yields exactly order_id, rating and auto_rating.
     */
    fun buildRatingParams(orderUid: String, rating: Int, tipsData: TipsData?, autoRating: Boolean): Map<String, Any> {
        return mutableMapOf<String, Any>(
            "order_id" to orderUid,
            "rating" to rating,
            "auto_rating" to autoRating
        ).apply {
            tipsData?.let {
                put("tips", tipsData.tipsAmount)
            }
            getCachedCityUseCase.getCity()?.let {
                put("CityID", it.id)
            }
        }
    }

    /**
     * Sends the map from buildRatingParams under the given event name, so every rating event
     * shares the same conditional keys.
     */
    fun trackRateEvent(event: String, orderUid: String, rating: Int, tipsData: TipsData?, autoRating: Boolean) {
        tripsEventUseCase.track(
            event = event,
            paramsList = buildRatingParams(orderUid, rating, tipsData, autoRating)
        )
    }

    fun getMe(): Single<User> = getMeLocalOnlyUseCase.getLocalUsers().ioToMainSingle()

    /**
     * Returns a cold Completable, so nothing is sent to the server until the caller subscribes.
     */
    fun rateDriver(
        orderUid: String,
        rating: Int,
        comment: String,
        tipsData: TipsData?,
        autoRating: Boolean,
    ): Completable {
        // Logged as soon as rateDriver is called, before the returned Completable is subscribed,
        // so it is recorded whatever the request's outcome.
        trackRateEvent("Rate Trip Success", orderUid, rating, tipsData, autoRating)

        // The rating request is turned into a Completable through a Flowable. The tip payment is
        // subscribed only after the rating completes, so a failed rating means no tip is paid. The
        // payment Completable itself is created right here, when rateDriver is called.
        val rateAndTip = Completable.fromPublisher(rateDriverUseCase
            .execute(RateDriverUseCase.Param(orderUid, rating, comment)).toFlowable<Any>())
            .andThen(
                tipsData?.let {
                    sendTipsUseCase.payWithParams(
                        orderUid,
                        it.tipsAmount,
                        it.paymentId,
                        it.paymentType,
                        it.isDeliveryCarType
                    )
                } ?: Completable.complete()
            )

        // The sound callback runs only when both the rating and any tip payment complete without
        // error.
        return rateAndTip
            .ioToMainCompletable()
            .doOnComplete { playMastercardSound(tipsData) }
    }

    private fun playMastercardSound(tipsData: TipsData?) {
        // With null tipsData the receiver is null, and Kotlin's nullable equals returns false, so
        // untipped ratings play nothing; the card type match ignores case.
        if (tipsData?.cardType.equals("MASTERCARD", ignoreCase = true)) {
            mediaManager.playRawResource(R.raw.mastercardmp3)
        }
    }

    fun getGooglePayPaymentMethod(result: GooglePayRequest): Single<GooglePayPayment> {
        return getGooglePayPaymentMethodUseCase.getGooglePayPayment(result).ioToMainSingle()
    }

    /**
     * Settings are fetched only for rating 1; any other rating short-circuits to false without
     * touching city settings.
     */
    fun isDriverBlacklisted(rating: Int): Single<Boolean> {
        // Blacklisting is only offered for the lowest rating
        return if (rating == 1) {
            getCitySettingsUseCase.execute().ioToMainSingle()
                .map { isDriverBlacklistEnabled(it) }
        } else {
            Single.just(false)
        }
    }

    /**
     * Unlike buildRatingParams, a missing cached city is reported as CityID 0 rather than leaving
     * the key out.
     */
    fun trackTipsAmountTap(tipsAmount: Int, tipsList: List<Int>, orderUid: String) {
        tripsEventUseCase.track(
            "gwth_tips_amount_tap",
            hashMapOf(
                "tips_amount" to tipsAmount,
                "tips_buttons" to tipsList,
                "CityID" to (getCachedCityUseCase.getCity()?.id ?: 0),
                "order_id" to orderUid,
            )
        )
    }

    /**
     * Checked reasons are joined with ".\n", and the typed comment is appended after one more
     * separator. For example, checked "Late" and "Rude" with comment "ok" gives
     * "Late.\nRude.\nok".
     */
    fun buildFullComment(items: List<DriverFeedback2>, comment: String): String {
        val strings = mutableListOf<String>()
        items.forEach { feedback ->
            if (feedback.checked) strings.add(feedback.commentItem.comment)
        }
        // With no checked reasons the typed comment is returned unchanged, even when it is empty.
        val commentFromSelected = if (strings.size != 0) {
            TextUtils.join(".\n", strings)
        } else return comment

        // If user has typed their own comment append it
        return if (comment.isNotEmpty()) "$commentFromSelected.\n$comment" else commentFromSelected
    }

    /**
     * An unknown or unmatched group name falls back to group A.
     */
    fun getExcludeNoTipsGroup(): ExcludeNoTipsGroup {
        val groupName = appRemoteConfigSection.excludeNoTipsGroupName()
        return ExcludeNoTipsGroup.findByGroupName(groupName) ?: ExcludeNoTipsGroup.A
    }

    /**
     * Passes true as the first argument where getFeedbackListByComment passes false. The driver's
     * hearing-impaired flag is sent as showDriverBehaviour.
     */
    fun getFeedbackList(driver: Driver?): Single<List<DriverFeedback2>> {
        return getUIDriverFeedbackListUseCase.loadFeedbackReasonsFor(true, showDriverBehaviour = driver.isFeedbackEnabled())
            .ioToMainSingle()
    }

    fun getRateDriverUIData(): Single<List<RateDriverItem>> {
        return getRateDriverUIDataUseCase.getRateDriverItems().ioToMainSingle()
    }

    /**
     * Same source as getFeedbackList, but with false as the first argument plus the comment, which
     * may be null.
     */
    fun getFeedbackListByComment(comment: String?, driver: Driver?): Single<List<DriverFeedback2>> {
        return getUIDriverFeedbackListUseCase
            .loadFeedbackReasonsFor(false, comment, driver.isFeedbackEnabled())
            .ioToMainSingle()
    }

    /**
     * A null driver or a null flag both count as false, so the feedback requests always get a
     * non-null Boolean.
     */
    private fun Driver?.isFeedbackEnabled() = this?.isHearingImpaired ?: false

    /**
     * City settings are mapped to a notification before the scheduler wrapper is applied, whereas
     * isDriverBlacklisted applies the wrapper first and maps afterward.
     */
    fun getOrderRateNotification(rating: Int): Single<OrderRateNotification> {
        return getCitySettingsUseCase.execute()
            .map { citySettings -> buildOrderRateNotification(rating, citySettings) }
            .ioToMainSingle()
    }

    /**
     * Rating and settings are bundled into the notifier's Param, and the choice of notification is
     * left entirely to resolveNotification.
     */
    private fun buildOrderRateNotification(rating: Int, citySettings: CitySettings): OrderRateNotification {
        return getOrderRateBasedNotificationUseCase.resolveNotification(GetOrderRateBasedNotificationUseCase.Param(rating, citySettings))
    }

    fun getBaseConfigInt(): Int {
        return baseRemoteConfigSection.getConfigInt()
    }

    /**
     * Unmatched remote-config names fall back to SplitTipsGroup.A.
     */
    fun getSplitTipsGroup(): SplitTipsGroup {
        val splitTipsGroupName = appRemoteConfigSection.splitTipsGroupName()
        return SplitTipsGroup.findByGroupName(splitTipsGroupName) ?: SplitTipsGroup.A
    }

    /**
     * Unlike the split, over-rating and exclude groups, this group comes from a provider rather
     * than a remote-config name lookup.
     */
    fun getTipsAllForDriverGroup(): TipsAllForDriverGroup {
        return getTipsAllForDriverGroupUseCase.resolve()
    }

    /**
     * Unmatched remote-config names fall back to TipsOverRatingGroup.DEFAULT rather than A.
     */
    fun getTipsOverRatingGroup(): TipsOverRatingGroup {
        val splitTipsGroupName = appRemoteConfigSection.tipsOverRatingGroupName()
        return TipsOverRatingGroup.findByGroupName(splitTipsGroupName) ?: TipsOverRatingGroup.DEFAULT
    }

    /**
     * Reads only the city's flag, with no extra conditions applied.
     */
    private fun isDriverBlacklistEnabled(citySettings: CitySettings): Boolean {
        return citySettings.driverBlacklistEnabled
    }

    /**
     * The remaining tips groups are all delegated to their providers' resolve(), with no fallback
     * handled here.
     */
    fun getTipsPreSelectedGroup(): TipsPreSelectedGroup {
        return getTipsPreSelectedGroupUseCase.resolve()
    }

    fun getTipsVsUahGroup(): TipsVsUahGroup {
        return getTipsVsUahGroupUseCase.resolve()
    }

    fun getTipsValueOptionsGroup(): TipsValueOptionsGroup {
        return getTipsValueOptionsGroupUseCase.resolve()
    }

    fun getTipsSimplifyUxGroup(): TipsSimplifyUxGroup {
        return getTipsSimplifyUxGroupUseCase.resolve()
    }
}
