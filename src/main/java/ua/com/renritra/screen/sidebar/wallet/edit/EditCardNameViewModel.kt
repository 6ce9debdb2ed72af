/*
 * Renames a payment card and then refetches payment methods, exposing both steps as one
 * Completable. The refetch runs only after the edit succeeds, and its result is discarded.
 */
package ua.com.renritra.screen.sidebar.wallet.edit

import io.reactivex.rxjava3.core.Completable
import app.payment.methods.PaymentMethodsSessionUseCase
import app.payments.PaymentMethod
import app.rx.schedulers.ioToMainCompletable
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ua.com.renritra.domain.usecase.wallet.EditCardUseCase

class EditCardNameViewModel(
    private val editCardUseCase: EditCardUseCase,
    private val getPaymentMethodsUseCase: PaymentMethodsSessionUseCase
) : RiderBaseViewModel() {

    private fun getPaymentMethodsRemote(): Completable =
        getPaymentMethodsUseCase.loadPaymentMethods(updateLastSessionMethod = false)
            .ignoreElement()
            .ioToMainCompletable()

    /**
     * A null id throws NullPointerException before the request is made, and a null description is
     * sent as an empty string. Any error from the edit skips the refetch.
     */
    fun editCard(paymentMethod: PaymentMethod): Completable =
        Completable.fromPublisher(editCardUseCase.execute(
            EditCardUseCase.Param(
                paymentMethod.id!!,
                paymentMethod.description ?: ""
            )
        ).toFlowable<Any>())
            .andThen(getPaymentMethodsRemote())
            .ioToMainCompletable()
}
