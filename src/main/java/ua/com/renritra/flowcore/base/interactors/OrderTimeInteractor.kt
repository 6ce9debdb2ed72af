/*
 * Contract for the order time step: the navigator opens time selection without arguments, and the
 * data provider holds a non-null order time as a settable property plus an Observable of it.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseNavigator
import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseDataProvider
import io.reactivex.Observable
import ua.com.renritra.models.UIOrderTime

interface OrderTimeInteractor : BaseInteractor<OrderTimeInteractor.Navigator, OrderTimeInteractor.DataProvider> {
    interface Navigator : BaseNavigator {
        fun selectOrderTime()
    }

    interface DataProvider : BaseDataProvider {
        var orderTime: UIOrderTime

        fun orderTimeObservable(): Observable<UIOrderTime>
    }
}
