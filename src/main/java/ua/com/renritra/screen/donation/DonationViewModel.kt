/*
 * Backs the donation screen. It loads the user's non-cash payment methods into LiveData, picks a
 * default method, sends the donation in the current currency, and reports screen, amount and
 * success events to analytics. Google Pay availability, read once per use through canUse(true),
 * decides which methods are loaded and which method counts as last used. The view sets
 * selectedPaymentMethod, and that choice overrides any default. Network calls come back as Singles
 * on io-to-main schedulers for the caller to subscribe to, except the payment-method load, which
 * subscribes here.
 */
package ua.com.renritra.screen.donation

import app.analytics5.MapEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.city2.City
import app.user.sections.GetCachedCityUseCase
import app.home.GetCurrentCurrencySymbolUseCase
import app.googlepay.payment.GooglePayPayment
import app.googlepay.payment.GooglePayPaymentRepository
import app.googlepay.payment.PaymentMethodAvailability
import app.payment.GooglePayRequest
import io.reactivex.rxjava3.core.Single
import app.order.DonationSender
import app.address.PaymentMethod2 as PaymentMethod
import app.carclass2.GetLastPaymentMethodOrDefaultUseCase
import app.carclass2.UserPaymentMethodsInteractor as GetUIPaymentMethodsUseCase
import ua.com.renritra.domain.models.payment.PaymentTypes
import order4.OrderFacade
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.base.data.util.removeDashesOrNull
import ua.com.renritra.domain.models.DonationConfig
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.ride2.GetCurrentCurrencyCodeUseCase

class DonationViewModel internal constructor(
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
    private val getCurrentCurrencySymbolUseCase: GetCurrentCurrencySymbolUseCase,
    private val getCurrentCurrencyCodeUseCase: GetCurrentCurrencyCodeUseCase,
    private val getGooglePayRemoteConfigEnabledUseCase: PaymentMethodAvailability,
    private val getLastUIPaymentMethodUseCase: GetLastPaymentMethodOrDefaultUseCase,
    private val getUIPaymentMethodsUseCase: GetUIPaymentMethodsUseCase,
    private val sendDonationUseCase: DonationSender,
    private val getGooglePayPaymentMethodUseCase: GooglePayPaymentRepository,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val evrivelAnalyticsEventParamsUseCase: MapEventTracker
) : RiderBaseViewModel() {

    /**
     * Stays null until setSelectedPaymentMethod is called; once set, selectDefaultPaymentMethod
     * returns it ahead of any default.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * The same instance is returned on every getPaymentMethods call and gets each reload's list.
     */
    private val paymentMethodsLiveData = MutableLiveData<List<PaymentMethod>>()

    /**
     * Picks the analytics key for the amount. With preset options 50, 100 and 200, an amount of
     * 100 gives "chosen_amount" and 75 gives "custom_amount". The config is read again on each
     * call.
     */
    private fun getAmountEventName(amount: Int) =
        if (isDonationOption(amount, getDonationConfig())) {
            "chosen_amount"
        } else {
            "custom_amount"
        }

    /**
     * Plain equality against the three preset amounts, so duplicate presets change nothing.
     */
    private fun isDonationOption(
        amount: Int,
        config: DonationConfig
    ) = arrayOf(
        config.lowestDonationOption,
        config.middleDonationOption,
        config.highestDonationOption
    ).contains(amount)

    private fun loadPaymentMethods() {
        // The subscription is registered through addDisposable. On error the LiveData keeps its
        // previous list and the exception goes to defaultHandleException.
        addDisposable(
            getUIPaymentMethodsUseCase
                .getUserPaymentMethods(
                    GetUIPaymentMethodsUseCase.Param(
                        googlePayEnabled = googlePayEnabledRemotely(),
                        isPaymentListForOrder = false,
                        isLoadCashPaymentMethods = false
                    )
                )
                .ioToMainSingle()
                .subscribe({ list -> onPaymentMethodsLoaded(list) }, { e -> defaultHandleException(e) })
        )
    }

    fun payWithGooglePay(result: GooglePayRequest): Single<GooglePayPayment> {
        return getGooglePayPaymentMethodUseCase.getGooglePayPayment(result).ioToMainSingle()
    }

    fun trackChosenAmount(paymentType: String, currentCurrencyCode: String, amount: Int) {
        // CityID falls back to 0 when no city is cached. The last entry's key is either
        // "chosen_amount" or "custom_amount", depending on whether the amount is a preset.
        val map = mapOf(
            "CityID" to (getCachedCity()?.id ?: 0),
            "currency" to currentCurrencyCode,
            "payment_type" to paymentType,
            getAmountEventName(amount) to amount
        )

        evrivelAnalyticsEventParamsUseCase.track(
            "donate_screen_chosen_donate_amount",
            map
        )
    }

    fun trackDonationScreen() {
        // Same 0 fallback for a missing cached city.
        val map = mapOf("CityID" to (getCachedCity()?.id ?: 0))
        evrivelAnalyticsEventParamsUseCase.track("donate_screen", map)
    }

    fun trackPaymentSuccess(paymentMethodId: String, paymentId: String) {
        val map = mapOf(
            "CityID" to (getCachedCity()?.id ?: 0),
            "payment_method_id" to paymentMethodId,
            "payment_id" to (removeDashesOrNull(paymentId) ?: "")
        )

        evrivelAnalyticsEventParamsUseCase.track(
            "main_screen_donate_successful",
            map
        )
    }

    /**
     * A method the user picked earlier wins over the default. Cash is never the default, so a
     * last-used cash method falls back to the first non-cash entry. An empty list gives no default,
     * so null is returned unless a method was picked.
     */
    fun selectDefaultPaymentMethod(nonCashPaymentMethods: List<PaymentMethod>): PaymentMethod? {
        val lastPaymentMethod = getLastPaymentMethod()
        val defaultPaymentMethod = if (PaymentTypes.isCashPayment(lastPaymentMethod.paymentType)) {
            nonCashPaymentMethods.firstOrNull()
        } else {
            lastPaymentMethod
        }

        return selectedPaymentMethod ?: defaultPaymentMethod
    }

    fun getPaymentMethods(): LiveData<List<PaymentMethod>> {
        // Starts a fresh load on every call, so repeated calls issue repeated requests. Results
        // arrive later through the returned LiveData.
        loadPaymentMethods()
        return paymentMethodsLiveData
    }

    fun sendDonation(
        paymentMethodId: String,
        amount: Int,
        paymentType: String
    ): Single<String> {
        // Tracking runs before the request is made, so the amount event is logged even if the
        // donation later fails.
        trackChosenAmount(paymentType, getCurrentCurrencyCode(), amount)

        // The currency code is read a second time here rather than reused from the tracking call.
        return sendDonationUseCase.donate(
            paymentMethodId,
            amount,
            getCurrentCurrencyCode()
        ).ioToMainSingle()
    }

    private fun getCurrentCurrencyCode(): String = getCurrentCurrencyCodeUseCase.getCurrencyCode()

    private fun getLastPaymentMethod(): PaymentMethod {
        return getLastUIPaymentMethodUseCase.executeWith(googlePayEnabledRemotely(), false)
    }

    /**
     * Comparing with true makes any result other than true count as disabled.
     */
    private fun googlePayEnabledRemotely() = getGooglePayRemoteConfigEnabledUseCase.canUse(true) == true

    /**
     * postValue lets the list arrive from whichever thread the subscriber runs on; the observer
     * gets it on the main thread.
     */
    private fun onPaymentMethodsLoaded(list: List<PaymentMethod>) = paymentMethodsLiveData.postValue(list)

    fun setSelectedPaymentMethod(paymentMethod: PaymentMethod?) {
        selectedPaymentMethod = paymentMethod
    }

    fun getCachedCity(): City? = getCachedCityUseCase.getCity()

    fun getCurrencySymbol() = getCurrentCurrencySymbolUseCase.userName

    /**
     * Read from the settings on every call, so isDonationOption always sees the current presets.
     */
    fun getDonationConfig() = remoteConfigSection.getDonationConfig()
}
