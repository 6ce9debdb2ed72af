package payment

import app.payment.methods.PaymentMethodSelector
import app.payments.PaymentMethod
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import ua.com.renritra.domain.contract.DataSource

/**
 * Keeps the payment method new orders are paid with; refreshed when the screen resumes, since
 * other screens may change it.
 */
class PaymentHandler(host: KodeinAware) : KodeinAware {
    override val kodein: Kodein = host.kodein

    private val paymentMethodSelector: PaymentMethodSelector by instance()
    /** Keeps the outcome of the last Google Pay check (GooglePayHandler), which Google Pay orders need. */
    private val paymentSection: DataSource.PaymentSection by instance()

    private var selectedPayment: PaymentMethod? = null

    fun refresh() {
        selectedPayment = paymentMethodSelector.selectPaymentMethod(
            PaymentMethodSelector.Param(googlePayEnabled = paymentSection.googlePayEnabled(), isAroundTown = false)
        )
    }

    fun getSelectedPayment(): PaymentMethod? = selectedPayment
}
