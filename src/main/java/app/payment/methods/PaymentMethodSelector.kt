package app.payment.methods

import app.payment.model.AppRepository.PaymentRepository
import app.payment.model.AppRepository.RiderRepository
import app.payment.model.AppRepository.TokenRepository
import app.payments.PaymentMethod
import app.payments.PaymentMethods

class PaymentMethodSelector(
    private val paymentSection: PaymentRepository,
    private val authSection: TokenRepository,
    private val userSection: RiderRepository
) {

    data class Param(
        val googlePayEnabled: Boolean,
        val isAroundTown: Boolean
    )

    /**
     * Order of choice: last-session method, then last-used method, then Google Pay, then the first
     * suitable cached method. Google Pay is skipped at every step where it is not allowed.
     */
    fun selectPaymentMethod(
        param: Param
    ): PaymentMethod? =
        if (authSection.hasToken() || param.isAroundTown) {
            /**
             * With a token or an around-town order, the first suitable cached method is used.
             * Null if the cache holds no suitable method.
             */
            findFallbackMethod(param.isGooglePayAllowed())
        } else {
            paymentSection.getCurrentPaymentMethod()
                .filterAvailable(param.isGooglePayAllowed())
                ?: paymentSection.getDefaultPaymentMethod()
                    .filterAvailable(param.isGooglePayAllowed())
                ?: getGooglePayMethodOrNull(param.isGooglePayAllowed())
                ?: findFallbackMethod(param.isGooglePayAllowed())
        }

    /**
     * Keeps a method unless it is Google Pay and Google Pay is not allowed. Null stays null.
     */
    private fun PaymentMethod?.filterAvailable(
        googlePayAllowed: Boolean
    ) = this
        ?.takeUnless { PaymentMethods.isGooglePay(it.paymentType) && !googlePayAllowed }

    private fun getGooglePayMethodOrNull(
        googlePayAllowed: Boolean
    ): PaymentMethod? =
        if (googlePayAllowed) {
            PaymentMethods.googlePayMethod()
        } else {
            null
        }

    private fun findFallbackMethod(
        googlePayAllowed: Boolean
    ): PaymentMethod? =
        if (googlePayAllowed) {
            paymentSection.getCachedPaymentMethods().firstOrNull()
        } else {
            // Null if every cached method is Google Pay or the cache is
            // empty.
            paymentSection.getCachedPaymentMethods().firstOrNull { !PaymentMethods.isGooglePay(it.paymentType) }
        }

    /**
     * Google Pay needs both the param flag and cashless payment enabled for the rider.
     */
    private fun Param.isGooglePayAllowed() =
        googlePayEnabled && userSection.isCashlessPaymentEnabled()

    /**
     * Stored as the current method, which selectPaymentMethod tries first.
     */
    fun saveLastPaymentMethod(method: PaymentMethod) = paymentSection.setCurrentPaymentMethod(method)

    /**
     * The last method: the current one, else the default one. A method no longer among the cached
     * methods counts only with allowDeletedMethod. Without allowNullMethod a missing method falls
     * back to the first cached one.
     */
    fun execute(allowNullMethod: Boolean, allowDeletedMethod: Boolean): PaymentMethod? {
        val cachedMethods = paymentSection.getCachedPaymentMethods()
        val lastMethod = (paymentSection.getCurrentPaymentMethod() ?: paymentSection.getDefaultPaymentMethod())
            ?.takeIf { method -> allowDeletedMethod || cachedMethods.any { it.id == method.id } }
        return lastMethod ?: if (allowNullMethod) null else cachedMethods.firstOrNull()
    }

    fun selectPaymentMethodFor(googlePayEnabled: Boolean, aroundTown: Boolean): PaymentMethod? =
        selectPaymentMethod(
            Param(
                googlePayEnabled = googlePayEnabled,
                isAroundTown = aroundTown
            )
        )
}
