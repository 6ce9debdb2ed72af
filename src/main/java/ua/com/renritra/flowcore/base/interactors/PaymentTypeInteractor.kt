/*
 * Contract for the payment type step: the navigator starts selection without arguments, and the
 * data provider stores the chosen UIPaymentMethod behind a nullable getter and publishes it as an
 * Observable.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseNavigator
import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseDataProvider
import io.reactivex.Observable
import ua.com.renritra.models.UIPaymentMethod

interface PaymentTypeInteractor : BaseInteractor<PaymentTypeInteractor.Navigator, PaymentTypeInteractor.DataProvider> {
    interface Navigator : BaseNavigator {
        fun selectPaymentType()
    }

    interface DataProvider : BaseDataProvider {
        fun setPaymentType(paymentType: UIPaymentMethod)

        fun getPaymentType(): UIPaymentMethod?

        fun paymentTypeObservable(): Observable<UIPaymentMethod>
    }
}
