package wallet.ui2

import app.error2.ErrorReporter
import app.payment.methods.GetPaymentMethodsUseCase
import chat.presenter.BaseListener
import chat.presenter.BasePresenter

/**
 * Presenter whose view is any BaseListener; it holds the payment-methods use case privately and
 * declares no members.
 */
class PaymentMethodsInteractor(
    evrivelLog: ErrorReporter,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : BasePresenter<BaseListener>(evrivelLog) {
}
