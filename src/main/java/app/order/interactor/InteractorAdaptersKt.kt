package app.order.interactor

import app.route.contract.FlowInteractor
import app.route.contract.OrderInteractor
import app.route.contract.PaymentInteractor

/**
 * Wraps this interactor as an OrderInteractor whose members delegate back to it; the casts throw
 * ClassCastException if the delegated results are not of the expected types.
 */
internal fun FlowInteractor.toOrderPriceAdapter(): OrderInteractor {
    with(this@toOrderPriceAdapter) {
        return object : OrderInteractor {
            override fun dataProvider(): FlowInteractor.State = this@toOrderPriceAdapter.dataProvider() as FlowInteractor.State
            override fun callback(): FlowInteractor.RoutePointsListener = this@toOrderPriceAdapter.callback() as FlowInteractor.RoutePointsListener
        }
    }
}
/**
 * Same delegating wrapper for TrackingViewModel; each call casts the result of the component's own
 * member.
 */
internal fun TrackingComponent.toPriceInteractor(): TrackingViewModel {
    with(this@toPriceInteractor) {
        return object : TrackingViewModel {
            override fun dataProvider(): TrackingViewModel.TrackingState = this@toPriceInteractor.dataProvider() as TrackingViewModel.TrackingState
            override fun callback(): TrackingViewModel.TrackingCallback = this@toPriceInteractor.callback() as TrackingViewModel.TrackingCallback
        }
    }
}

/**
 * Exposes only the data provider, as a PaymentInteractor view of this interactor.
 */
internal fun FlowInteractor.toOrderPriceSubset(): PaymentInteractor {
    with(this@toOrderPriceSubset) {
        return object : PaymentInteractor {
            override fun dataProvider(): FlowInteractor.State = this@toOrderPriceSubset.dataProvider() as FlowInteractor.State
        }
    }
}
