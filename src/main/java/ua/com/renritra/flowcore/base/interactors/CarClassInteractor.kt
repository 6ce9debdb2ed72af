/*
 * Contract for the car class step of the order flow. The data provider holds the selected class
 * and the class list, publishes each as an Observable, and supplies fare estimates. The navigator
 * responds to a choice with a selection call for each kind of service, or with an info sheet.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseNavigator
import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseDataProvider
import io.reactivex.Observable
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIProductFare

interface CarClassInteractor : BaseInteractor<CarClassInteractor.Navigator, CarClassInteractor.DataProvider> {
    interface Navigator : BaseNavigator {
        fun selectDriverCarType(carClass: UICarClass)

        fun selectPoolCarType(carClass: UICarClass)

        /**
         * Takes both the previously selected class and the new one, unlike the other selection
         * calls.
         */
        fun selectDeliveryCarType(carClassOld: UICarClass, carClass: UICarClass)

        fun selectKidsCarType(carClass: UICarClass)

        fun selectBusPassengersCount(carClass: UICarClass)

        fun showBottomSheetDialogCarClassInfo(carClass: UICarClass)
    }

    interface DataProvider : BaseDataProvider {
        fun carClassListObservable(): Observable<List<UICarClass>>

        fun carClassObservable(): Observable<UICarClass>

        fun setCarClasses(carClasses: List<UICarClass>)

        fun setCarClass(carClass: UICarClass)

        /**
         * The return type is nullable, so callers must handle a missing selection.
         */
        fun getCarClass(): UICarClass?

        val allCarClasses: List<UICarClass>

        val isPoolSelected: Boolean

        fun fareEstimates(): Observable<List<UIProductFare>>
    }
}
