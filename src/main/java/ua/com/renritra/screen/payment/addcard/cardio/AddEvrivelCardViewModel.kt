/*
 * Binds a card through the Evrivel provider. addCard sends the card details and gets an
 * AddCardResult back. buildCardParams encodes that result into the byte body used for the 3-D
 * Secure request. Once the 3-D Secure redirect arrives, getCardStatusFromUrl pulls the payment id
 * out of the URL and asks for the card status. getPaymentMethods then reloads the methods and
 * marks the last session method. Every public call returns a Single that runs on IO and delivers
 * on the main thread.
 */
package ua.com.renritra.screen.payment.addcard.cardio

import app.analytics5.ScreenTracker
import io.reactivex.rxjava3.core.Single
import app.payment.methods.AddCardUseCase as AddCardEvrivelUseCase
import app.payment.methods.CardStatusUseCase as GetCardStatusUseCase
import app.payment.methods.CardStatusUseCase.Param as CardStatusParam
import app.payment.methods.PaymentMethodsSessionUseCase as PaymentMethodsUseCase
import app.payments.AddCardResult
import app.payments.CardRequest
import app.payments.CardStatus
import app.payments.ThreeDsRequestEncoder
import app.rx.schedulers.ioToMainSingle
import app.user.sections.UserStateProvider as GetUserCityUseCase

class AddEvrivelCardViewModel(
    private val addCardEvrivelUseCase: AddCardEvrivelUseCase,
    private val getPaymentMethodsUseCase: PaymentMethodsUseCase,
    private val getCardStatusUseCase: GetCardStatusUseCase,
    analyticsEventUseCase: ScreenTracker,
    getUserCityUseCase: GetUserCityUseCase
) : AddCardViewModel(getUserCityUseCase, analyticsEventUseCase) {

    companion object

    /**
     * The holder name is always the literal "card holder" whatever the user types. The month and
     * year are passed on as given, with no range check.
     */
    fun addCard(
        cardNumber: String,
        cvv: String,
        month: Int,
        year: Int,
        paymentSystem: String,
    ): Single<AddCardResult> = addCardEvrivelUseCase.addCard(
        CardRequest(
            cardNumber = cardNumber,
            cvv = cvv,
            expiryMonth = month,
            expiryYear = year,
            holder = "card holder",
            paymentSystem = paymentSystem
        )
    ).ioToMainSingle()

    fun getPaymentMethods() =
        getPaymentMethodsUseCase.loadPaymentMethods(updateLastSessionMethod = true).ioToMainSingle()

    /**
     * Because of fromCallable, an extraction error is delivered as onError to the subscriber
     * instead of being thrown at the call site. The status request only runs if a payment id was
     * returned.
     */
    fun getCardStatusFromUrl(url: String) = Single.fromCallable { parse3dsCompleteUrlId(url) }
        .flatMap(::requestCardStatus)
        .ioToMainSingle()

    /**
     * Encoding is done lazily inside fromCallable, so the byte array is only built at subscribe
     * time on the IO thread.
     */
    fun buildCardParams(response: AddCardResult) = Single.fromCallable {
        encodeCardParams(response)
    }.ioToMainSingle()

    private fun requestCardStatus(id: String): Single<CardStatus> {
        return getCardStatusUseCase.getCardStatus(CardStatusParam(id))
    }

    private fun encodeCardParams(result: AddCardResult): ByteArray {
        return ThreeDsRequestEncoder.encodeRequestBody(result)
    }

    private fun parse3dsCompleteUrlId(url: String): String {
        return ThreeDsRequestEncoder.extractPaymentId(url)
    }
}
