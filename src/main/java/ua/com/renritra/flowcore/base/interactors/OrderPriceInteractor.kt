/*
 * Contract for the price step. The data provider holds the order cost, an extra cost, a cost
 * multiplier and a loading flag, and publishes cost and loading state as Observables. It also
 * exposes bonus, corporate and country data used alongside the price.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseNavigator
import ua.com.renritra.flowcore.base.interactors.BaseInteractor.BaseDataProvider
import io.reactivex.Observable
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIOrderCost

interface OrderPriceInteractor : BaseInteractor<OrderPriceInteractor.Navigator, OrderPriceInteractor.DataProvider> {
    interface Navigator : BaseNavigator {
        fun selectOrderPrice()
    }

    interface DataProvider : BaseDataProvider {
        fun orderPriceObservable(): Observable<UIOrderCost>

        fun orderPriceLoadingObservable(): Observable<Boolean>

        val availableBonuses: Int

        val isCorporate: Boolean

        val countryInfo: CountryInfo

        fun setPrice(cost: UIOrderCost)

        fun setExtraCost(extraCost: Int)

        /**
         * Nullable, like orderCost and costMultiplier, so callers must handle each being absent.
         */
        val selectedCarType: UICarClass?

        val orderCost: UIOrderCost?

        val price: Int

        fun setPriceLoadingState(state: Boolean)

        fun resetMultiplier()

        /**
         * A separate member from resetMultiplier; callers choose between the two explicitly.
         */
        fun forceResetMultiplier()

        val costMultiplier: Float?
    }
}
