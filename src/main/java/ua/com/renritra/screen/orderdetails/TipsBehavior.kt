/*
 * Decides whether a tips prompt is shown after a ride and which tip choices it offers. getTips
 * maps the city to a tips type and builds no tips, a row of tabs or a seekbar range from the cost.
 * showTipsView gates the view on the rating and the payment method, checking the payment section's
 * cached payments for card payments. The two public methods share no state apart from the injected
 * payment section.
 */
package ua.com.renritra.screen.orderdetails

import kotlin.math.roundToInt
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.TipsType
import ua.com.renritra.domain.models.payment.PaymentTypes

class TipsBehavior(private val paymentSection: DataSource.PaymentSection) {

    private fun isGooglePayEnabled(paymentType: String, googlePayEnabled: Boolean): Boolean = when {
        PaymentTypes.isGooglePayPayment(paymentType) -> googlePayEnabled
        else -> false
    }

    /**
     * A card payment counts only when the chosen method id is among the cached payments, so a card
     * that is not in the cache yields false.
     */
    private fun hasCardPaymentWithId(paymentType: String, paymentMethodId: String): Boolean = when {
        PaymentTypes.isCardPayment(paymentType) -> {
            paymentSection.getCachedPayments().any { it.id == paymentMethodId }
        }
        else -> false
    }

    private fun absoluteTab(value: Int) = TipsDisplayType.Tab(value)

    private fun emptyTab() = TipsDisplayType.Tab(null)

    /**
     * Rounds to the nearest whole amount: a base of 47 at 10% gives 4.7, which is shown as 5.
     */
    private fun percentTab(base: Float, percent: Float) = TipsDisplayType.Tab(
        (base * percent).roundToInt()
    )

    private fun zeroTab() = TipsDisplayType.Tab(0)

    // City 1 uses percentage tips, every other city uses fixed amounts
    private fun Int.toTipsType() = if (this == 1) TipsType.PERCENT else TipsType.ABSOLUTE

    /**
     * An unknown rating overrides the city and yields NoTips. Both tab lists start with a zero tab
     * and end with a tab whose value is null.
     */
    fun getTips(cost: Float, ratingUnknown: Boolean, cityId: Int): TipsDisplayType = when {
        ratingUnknown -> TipsDisplayType.NoTips
        else -> when (cityId.toTipsType()) {
            TipsType.NO -> TipsDisplayType.NoTips
            TipsType.PERCENT -> TipsDisplayType.Tabs(
                listOf(
                    zeroTab(),
                    percentTab(cost, 10f / 100),
                    percentTab(cost, 20f / 100),
                    emptyTab()
                )
            )
            TipsType.ABSOLUTE -> TipsDisplayType.Tabs(
                listOf(
                    zeroTab(),
                    absoluteTab(10),
                    absoluteTab(20),
                    emptyTab()
                )
            )
            // The upper bound is 20% of the cost, rounded: a cost of 52 gives 10.4, so max is 10.
            TipsType.SEEKBAR -> TipsDisplayType.Seekbar(0, (cost * (20f / 100)).roundToInt())
        }
    }

    /**
     * A rating of 3 or less hides tips whatever the payment is. Above that, Google Pay depends
     * only on the passed flag, card payments depend on the cached-id lookup, and any other payment
     * type hides tips.
     */
    fun showTipsView(rating: Int, paymentType: String, paymentId: String, googlePayEnabled: Boolean) =
            when {
                rating <= 3 -> false
                isGooglePayEnabled(paymentType, googlePayEnabled) -> true
                hasCardPaymentWithId(paymentType, paymentId) -> true
                else -> false
            }

    sealed class TipsDisplayType {
        object NoTips : TipsDisplayType()
        data class Seekbar(val min: Int, val max: Int) : TipsDisplayType()
        data class Tabs(val list: List<Tab>) : TipsDisplayType()
        data class Tab(var value: Int?)
    }
}
