/*
 * Contract for the rider step: the navigator starts rider selection, and the data provider stores
 * the UIRider behind a nullable getter, exposes it through an Observable property, and reports
 * whether riding for someone else is enabled.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseNavigator
import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseDataProvider
import io.reactivex.Observable
import ua.com.renritra.models.UIRider

interface RiderFlowInteractor : BaseInteractor<RiderFlowInteractor.Navigator, RiderFlowInteractor.DataProvider> {
    interface Navigator : BaseNavigator {
        fun selectRider()
    }

    interface DataProvider : BaseDataProvider {
        fun setRider(rider: UIRider)

        fun getRider(): UIRider?

        val riderObservable: Observable<UIRider>

        val isRideSomeoneElseEnabled: Boolean
    }
}
