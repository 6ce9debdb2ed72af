/*
 * Contract for the order options step: the data provider holds the current options as a property
 * and as an Observable, and reports whether selection is enabled. The navigator receives the
 * current options when a selection starts.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseNavigator
import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseDataProvider
import io.reactivex.Observable
import ua.com.renritra.models.createorder.UIOrderOptions

interface OrderOptionsInteractor : BaseInteractor<OrderOptionsInteractor.Navigator, OrderOptionsInteractor.DataProvider> {
    interface Navigator : BaseNavigator {
        fun selectOrderOptions(currentOrderOptions: UIOrderOptions)
    }

    interface DataProvider : BaseDataProvider {
        var orderOptions: UIOrderOptions

        fun orderOptionsObservable(): Observable<UIOrderOptions>

        val isSelectOrderOptionsEnabled: Boolean
    }
}
