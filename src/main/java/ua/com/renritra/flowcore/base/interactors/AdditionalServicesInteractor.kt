/*
 * Declares the order-flow contract for the additional services section: its navigator adds no
 * actions, and its data provider exposes the current services both as a settable list and as an
 * Observable of lists.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseNavigator
import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseDataProvider
import io.reactivex.Observable
import ua.com.renritra.models.UIAdditionalService

interface AdditionalServicesInteractor : BaseInteractor<AdditionalServicesInteractor.Navigator,
        AdditionalServicesInteractor.DataProvider> {
    interface Navigator : BaseNavigator

    interface DataProvider : BaseDataProvider {
        fun additionalServicesObservable(): Observable<List<UIAdditionalService>>

        var additionalServices: List<UIAdditionalService>
    }
}
