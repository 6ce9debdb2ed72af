/*
 * Contract for the driver comment step: the navigator receives the chosen comment, and the data
 * provider stores it and publishes it as an Observable of strings.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseNavigator
import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseDataProvider
import io.reactivex.Observable

interface OrderCommentForDriverInteractor : BaseInteractor<OrderCommentForDriverInteractor.Navigator,
        OrderCommentForDriverInteractor.DataProvider> {
    interface Navigator : BaseNavigator {
        /**
         * Accepts null, whereas setOrderCommentForDriver accepts only a non-null string.
         */
        fun selectCommentForDriver(comment: String?)
    }

    interface DataProvider : BaseDataProvider {
        fun commentForDriverObservable(): Observable<String>

        fun setOrderCommentForDriver(comment: String)

        fun getOrderCommentForDriver(): String?
    }
}
