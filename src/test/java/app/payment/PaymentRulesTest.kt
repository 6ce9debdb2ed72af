/*
 * Checks the payment rules against hand-built fakes. Each repository is a reflection proxy that
 * answers only the methods a test names and fails on any other call, so a passing test also shows
 * which repository methods the code reaches. Mutable locals captured by the fakes' lambdas hold
 * repository state, such as the session payment method, and are read back after the call. Rx
 * results are forced with blockingGet or blockingAwait, so each assertion runs after the work has
 * finished. The 3-D Secure URL parser and the Google Pay method factory are called directly,
 * without fakes.
 */
package app.payment

import app.mapping.createGooglePaymentMethod
import app.order.ui.RatingState
import app.payment.methods.PaymentMethodSelector
import app.payment.methods.PaymentMethodsSessionUseCase
import app.payment.model.AppRepository.PaymentRepository
import app.payment.model.AppRepository.RiderRepository
import app.payment.model.AppRepository.TokenRepository
import app.payment.usecases.PaymentCardRemover
import app.payments.PaymentMethod
import app.payments.PaymentMethodsResponse
import app.payments.ThreeDsRequestEncoder
import app.promo.bridge.PromoCodeAvailability
import app.promocode.ValidatePromocodeUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import payment2.PromocodeValidation
import java.lang.reflect.Proxy

/** The rules the payment list, promo code and wallet jobs rest on. */
class PaymentRulesTest {

    /** An implementation of [T] answering only the members named in [answers]. */
    private inline fun <reified T> fake(answers: Map<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val answer = answers[method.name] ?: error("unexpected call ${method.name}")
            // A proxy receives a null args array for a method with no parameters, so it is
            // replaced by an empty array before the answer runs. Answers read their arguments by
            // index, as a[0].
            answer(args ?: emptyArray())
        } as T

    private val cash = PaymentMethod("CASH", "cash")
    /**
     * Its second argument, "c1", is the id that the card removal test passes to clear this card
     * from the session.
     */
    private val card = PaymentMethod("CARD", "c1", "Visa 4242", "VISA")
    private val googlePay = PaymentMethod("GOOGLE", "g")

    @Test
    fun selectorSkipsGooglePayWhenCashlessIsOffAndTakesTheLastUsedMethod() {
        // The current method is Google Pay, the default is the card and the cache holds Google Pay
        // and cash.
        val payments = fake<PaymentRepository>(mapOf(
            "getCurrentPaymentMethod" to { _ -> googlePay },
            "getDefaultPaymentMethod" to { _ -> card },
            "getCachedPaymentMethods" to { _ -> listOf(googlePay, cash) }))
        val selector = PaymentMethodSelector(payments,
            fake<TokenRepository>(mapOf("hasToken" to { _ -> false })),
            fake<RiderRepository>(mapOf("isCashlessPaymentEnabled" to { _ -> false })))

        // Google Pay is enabled but cashless payment is off, and the expected pick is the default
        // card. It is neither the current Google Pay nor the cached cash.
        assertEquals(card, selector.selectPaymentMethodFor(googlePayEnabled = true, aroundTown = false))
    }

    @Test
    fun anAroundTownOrderTakesTheFirstAllowedCachedMethodOrNone() {
        // This is a var, so the fake's lambda reads the reassigned list below and one selector
        // serves both cases.
        var cached = listOf(googlePay, cash)
        // Only the cached list is answered, so an around-town pick must not read the current or
        // default method.
        val payments = fake<PaymentRepository>(mapOf("getCachedPaymentMethods" to { _ -> cached }))
        val selector = PaymentMethodSelector(payments,
            fake<TokenRepository>(mapOf("hasToken" to { _ -> false })),
            fake<RiderRepository>(mapOf("isCashlessPaymentEnabled" to { _ -> false })))

        // Google Pay is first in the cache but is passed over, which leaves cash.
        assertEquals(cash, selector.selectPaymentMethodFor(googlePayEnabled = true, aroundTown = true))
        cached = emptyList()
        // An empty cache gives null rather than an error.
        assertNull(selector.selectPaymentMethodFor(googlePayEnabled = true, aroundTown = true))
    }

    @Test
    fun theLastMethodNoLongerCachedCountsOnlyWhenDeletedMethodsAreAllowed() {
        val payments = fake<PaymentRepository>(mapOf(
            "getCurrentPaymentMethod" to { _ -> card },
            "getCachedPaymentMethods" to { _ -> listOf(cash) }))
        // The token and rider fakes answer nothing, so execute must decide from the payment
        // repository alone.
        val selector = PaymentMethodSelector(payments, fake<TokenRepository>(emptyMap()), fake<RiderRepository>(emptyMap()))

        // The current card is absent from the cached list [cash], yet it is returned because
        // deleted methods are allowed.
        assertEquals(card, selector.execute(allowNullMethod = false, allowDeletedMethod = true))
        // With deleted methods disallowed and null not allowed, the result falls back to the first
        // cached method, cash.
        assertEquals(cash, selector.execute(allowNullMethod = false, allowDeletedMethod = false))
        // Allowing null turns the same case into null instead of the cash fallback.
        assertNull(selector.execute(allowNullMethod = true, allowDeletedMethod = false))
    }

    @Test
    fun aNewCardFromTheServerBecomesTheSessionMethod() {
        var session: PaymentMethod? = cash
        // The setter's answer writes its argument into session and returns null to the proxy.
        val payments = fake<PaymentRepository>(mapOf(
            "getCachedPaymentMethods" to { _ -> listOf(cash) },
            "getCurrentPaymentMethod" to { _ -> session },
            "setCurrentPaymentMethod" to { a -> session = a[0] as PaymentMethod?; null },
            "getPaymentMethods" to { _ -> Single.just(PaymentMethodsResponse(paymentMethods = listOf(cash, card))) }))

        // The server returns [cash, card] while the cache holds only [cash], so the card is new.
        PaymentMethodsSessionUseCase(payments).loadPaymentMethods(PaymentMethodsSessionUseCase.Param(true)).blockingGet()

        // The new card has replaced cash as the session method.
        assertEquals(card, session)
    }

    @Test
    fun aRemovedSessionCardIsDropped() {
        var session: PaymentMethod? = card
        val payments = fake<PaymentRepository>(mapOf(
            "getCachedPaymentMethods" to { _ -> listOf(cash, card) },
            "getCurrentPaymentMethod" to { _ -> session },
            "setCurrentPaymentMethod" to { a -> session = a[0] as PaymentMethod?; null },
            "getPaymentMethods" to { _ -> Single.just(PaymentMethodsResponse(paymentMethods = listOf(cash))) }))

        // The server list no longer contains the card that the session holds.
        PaymentMethodsSessionUseCase(payments).loadPaymentMethods(PaymentMethodsSessionUseCase.Param(false)).blockingGet()

        // The session is cleared to null, and it does not fall back to cash.
        assertNull(session)
    }

    @Test
    fun promoCodeLengthIsCheckedBeforeTheServerIsAsked() {
        // Counts the server validations, so the test can show that length failures never reach the
        // server.
        var asked = 0
        val useCase = ValidatePromocodeUseCase(fake(mapOf(
            "validatePromoCode" to { _ -> asked++; Single.just(PromocodeValidation(true)) })))

        // A four-character code gives Poor and a 21-character code gives Average, both decided
        // locally.
        assertEquals(RatingState.Shown.Rated.Poor, useCase.validatePromocode(ValidatePromocodeUseCase.Param(null, "ABCD")).blockingGet())
        assertEquals(RatingState.Shown.Rated.Average, useCase.validatePromocode(ValidatePromocodeUseCase.Param(null, "A".repeat(21))).blockingGet())
        // Neither length failure called validatePromoCode.
        assertEquals(0, asked)
        // An eight-character code passes the length check and reaches the server, which answers
        // valid, and the result is Hidden.
        assertEquals(RatingState.Hidden, useCase.validatePromocode(ValidatePromocodeUseCase.Param(null, "SPRING24")).blockingGet())
    }

    @Test
    fun promoCodesAreOffWhenTheListCannotBeLoaded() {
        // getPromoCodes answers with a failing Single.
        val failing = fake<PaymentRepository>(mapOf("getPromoCodes" to { _ -> Single.error<Any>(RuntimeException("offline")) }))
        // The token is personal, not corporate, so only the promo code list decides the result.
        val personal = fake<TokenRepository>(mapOf("isCurrentCorporate" to { _ -> false }))

        // The load failure becomes false instead of an error, so blockingGet returns rather than
        // throwing.
        assertFalse(PromoCodeAvailability(personal, failing).isPromoCodeAvailable().blockingGet())
    }

    @Test
    fun removingTheSessionCardClearsItButAnotherCardLeavesIt() {
        var session: PaymentMethod? = card
        // Records every card id passed to removeCard, in call order.
        val removed = mutableListOf<String>()
        val payments = fake<PaymentRepository>(mapOf(
            "removeCard" to { a -> removed += a[0] as String; Completable.complete() },
            "getCurrentPaymentMethod" to { _ -> session },
            "setCurrentPaymentMethod" to { a -> session = a[0] as PaymentMethod?; null }))
        val remover = PaymentCardRemover(payments)

        // An id that differs from the session card's id leaves the session untouched.
        remover.removePaymentCard("other").blockingAwait()
        assertEquals(card, session)
        // "c1" matches the session card, so the session is cleared.
        remover.removePaymentCard("c1").blockingAwait()
        assertNull(session)
        // Both ids reached the server in order, whether or not they touched the session.
        assertEquals(listOf("other", "c1"), removed)
    }

    @Test
    fun threeDsCompletionUrlGivesThePaymentId() {
        // The id is the path segment before "3ds-complete".
        assertEquals("42", ThreeDsRequestEncoder.extractPaymentId("https://pay.example/v1/payments/42/3ds-complete"))
        // A URL without that suffix gives an empty string, not null.
        assertEquals("", ThreeDsRequestEncoder.extractPaymentId("https://pay.example/v1/payments/42"))
    }

    @Test
    fun aGooglePayMethodMadeAsDefaultIsTheSelectedOne() {
        // isDefault is carried into isSelected in both directions.
        assertTrue(createGooglePaymentMethod("g", isDefault = true).isSelected)
        assertFalse(createGooglePaymentMethod("g", isDefault = false).isSelected)
    }
}
