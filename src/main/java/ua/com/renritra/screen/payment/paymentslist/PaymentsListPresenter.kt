/*
 * Loads payment methods through the use case and turns the response into UI items in a fixed
 * chain: extract, map, mark the selected item, copy, then diff against the current list. The
 * result goes to the view, and errors go to errorDefaultConsumer.
 */
package ua.com.renritra.screen.payment.paymentslist

import android.annotation.SuppressLint
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import ua.com.renritra.domain.usecase.payment.GetPaymentMethodsUseCase
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.mvp.AbsPresenter
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain

class PaymentsListPresenter(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : AbsPresenter<PaymentsListContract.View>(), PaymentsListContract.Presenter {

    private fun selectCurrentPaymentMethod(list: List<UIPaymentMethod>, method: UIPaymentMethod?) = list.run {
        if (method != null) {
            // Matches by id rather than equality, and flags only the first match; a null method or
            // no match leaves every flag as it was mapped.
            firstOrNull { it.id == method.id }?.selected = true
        }
        this
    }

    @SuppressLint("CheckResult")
    override fun getPaymentMethods(selected: UIPaymentMethod?, oldList: Callable<List<UIPaymentMethod>>) {
        getPaymentMethodsUseCase.execute()
            .map(PaymentMethodsExtractor)
            .map(UiPaymentMethodsMapper)
            .map { selectCurrentPaymentMethod(it, selected) }
            .map(ArrayListCopier)
            .map(PaymentsDiffPairer(oldList))
            .doOnIOSubscribeOnMain()
            .subscribe(Consumer {
                view?.setPaymentMethods(it)
            }, errorDefaultConsumer)
    }
}
