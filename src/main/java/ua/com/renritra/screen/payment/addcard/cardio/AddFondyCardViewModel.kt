/*
 * Prepares card binding through the Fondy SDK. loadBindCardOrder fetches the binding data from the
 * backend and turns it into an SDK Order set up for amount verification with a recurring token. It
 * also returns the raw data alongside, so the caller has the callback URL and order fields.
 * loadPaymentMethods waits three seconds before reloading the payment methods, which gives the
 * server time to record the bound card. isUserVerified reads the stored user flag directly.
 */
package ua.com.renritra.screen.payment.addcard.cardio

import app.analytics5.ScreenTracker
import com.cloudipsp.android.Currency
import com.cloudipsp.android.Order
import app.info.AppInfo
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import app.payment.methods.FondyUrlUseCase as GetBindCardDataUseCase
import app.payment.methods.PaymentMethodsSessionUseCase as PaymentMethodsUseCase
import app.payments.BindCardData
import app.payments.PaymentMethodsResponse
import app.rx.schedulers.ioToMainSingle
import app.payment.model.AppRepository.UserState as RiderSection
import app.user.sections.UserStateProvider as GetUserCityUseCase

class AddFondyCardViewModel(
    private val getPaymentMethodsUseCase: PaymentMethodsUseCase,
    private val getBindCardDataUseCase: GetBindCardDataUseCase,
    private val appDataProvider: AppInfo,
    private val userSection: RiderSection,
    analyticsEventUseCase: ScreenTracker,
    getUserCityUseCase: GetUserCityUseCase
) : AddCardViewModel(getUserCityUseCase, analyticsEventUseCase) {

    companion object {
        /**
         * The delay used by loadPaymentMethods before it asks for the methods again.
         */
        private const val WAIT_TIME_TO_UPDATE_MILLIS = 3000L
    }

    private fun map(bindCardData: BindCardData): Pair<Order, BindCardData> {
        // If the currency name matches a Currency enum constant, that constant's name is used;
        // otherwise the raw string is used. For example, "UAH" gives "UAH" when the constant
        // exists, and "XYZ" falls back to "XYZ".
        val fondyCurrency = Currency.values().find { it.name == bindCardData.currency }?.name
            ?: bindCardData.currency
        // Only in debug mode is a test email sent as freeParams; in release it is null.
        val freeParams = if (appDataProvider.isDebugMode()) "user@test.com" else null
        return Order(
            /* amount = */ bindCardData.amount,
            /* currency = */ fondyCurrency,
            /* orderId = */ bindCardData.orderId,
            /* orderDesc = */ bindCardData.orderDesc,
            /* freeParams = */ freeParams
        ).apply {
            setServerCallbackUrl(bindCardData.serverCallbackUrl)
            // Verification mode is turned on with the amount verification type, and a recurring
            // token is required so that the bound card can be charged again later.
            setVerification(true)
            setRequiredRecToken(true)
            setVerificationType(Order.Verification.amount)
        } to bindCardData
    }

    fun loadBindCardOrder(): Single<Pair<Order, BindCardData>> {
        return getBindCardDataUseCase.getFondyUrl()
            .map { map(it) }
            .ioToMainSingle()
    }

    fun loadPaymentMethods(): Single<PaymentMethodsResponse> {
        // The emitted value is ignored. It only starts the chain so the delay can run before the
        // methods request is subscribed.
        return Single.just("")
            .delay(WAIT_TIME_TO_UPDATE_MILLIS, TimeUnit.MILLISECONDS)
            .flatMap { getPaymentMethodsUseCase.loadPaymentMethods(updateLastSessionMethod = true) }
            .ioToMainSingle()
    }

    fun isUserVerified(): Boolean {
        // Reads the stored flag synchronously, with no network call.
        return userSection.isVerified
    }
}
