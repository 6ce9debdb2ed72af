/*
 * Adapts flow interactors to narrower interfaces by returning anonymous objects whose state() and
 * actions() forward to the receiver. Each call builds a new wrapper that holds onto that receiver,
 * so the wrapper always reflects its current results. toPriceInteractor instead casts the
 * receiver's results to TrackingViewModel types, and a result of another type fails with
 * ClassCastException when accessed.
 */
package app.order.interactor

import app.route.contract.FlowInteractor
import app.route.contract.OrderInteractor
import app.route.contract.PaymentInteractor

/**
 * Wraps this interactor as an OrderInteractor whose members delegate back to it.
 */
internal fun FlowInteractor.toOrderPriceAdapter(): OrderInteractor {
    with(this@toOrderPriceAdapter) {
        return object : OrderInteractor {
            override fun state(): OrderInteractor.TextInputData = this@toOrderPriceAdapter.state()
            override fun actions(): OrderInteractor.TextInputActions = this@toOrderPriceAdapter.actions()
        }
    }
}
internal fun DeliveryFlowInteractor.toPriceInteractor(): TrackingViewModel {
    with(this@toPriceInteractor) {
        return object : TrackingViewModel {
            /**
             * The cast runs on every state() or actions() call rather than once when the adapter
             * is built.
             */
            override fun state(): TrackingViewModel.TrackingState = this@toPriceInteractor.state() as TrackingViewModel.TrackingState
            override fun actions(): TrackingViewModel.TrackingCallback = this@toPriceInteractor.actions() as TrackingViewModel.TrackingCallback
        }
    }
}

/**
 * The same interactor seen as a PaymentInteractor.
 */
internal fun FlowInteractor.toOrderPriceSubset(): PaymentInteractor {
    with(this@toOrderPriceSubset) {
        return object : PaymentInteractor {
            override fun state(): PaymentInteractor.SummaryData = this@toOrderPriceSubset.state()
            override fun actions(): PaymentInteractor.SummaryActions = this@toOrderPriceSubset.actions()
        }
    }
}
