/*
 * Extension functions that build each section-specific interactor from a single
 * OrderFlowInteractor. Each one returns a new anonymous object whose dataProvider() and
 * navigator() delegate to the receiver and cast the result to
 * OrderFlowInteractor.OrderDataProvider or OrderNavigator. As a result, every section shares one
 * underlying provider and one navigator. The casts run on each call rather than when the wrapper
 * is created, so a receiver whose providers are of another type fails with a ClassCastException
 * only when a section first asks for them.
 */
package ua.com.renritra.flowcore.base.interactors

import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor

/**
 * For this to compile, OrderDataProvider and OrderNavigator must implement OrderTimeInteractor's
 * DataProvider and Navigator, because the inferred return types of the overrides have to be
 * subtypes of the overridden ones.
 */
fun OrderFlowInteractor.orderTimeInteractor(): OrderTimeInteractor {
    return object : OrderTimeInteractor {
        /**
         * this@orderTimeInteractor refers to the receiving OrderFlowInteractor; a bare this would
         * be the anonymous object itself and would call itself without end.
         */
        override fun dataProvider() = this@orderTimeInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider
        override fun navigator() = this@orderTimeInteractor.navigator() as OrderFlowInteractor.OrderNavigator
    }
}

fun OrderFlowInteractor.orderPriceInteractor(): OrderPriceInteractor {
    return object : OrderPriceInteractor {
        override fun dataProvider() = this@orderPriceInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider
        override fun navigator() = this@orderPriceInteractor.navigator() as OrderFlowInteractor.OrderNavigator
    }
}

/**
 * Follows the same pattern, so OrderDataProvider must also satisfy
 * RoutePointsInteractor.DataProvider, including its View-free route and entrance members.
 */
fun OrderFlowInteractor.routePointInteractor(): RoutePointsInteractor {
    return object : RoutePointsInteractor {
        override fun dataProvider() = this@routePointInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider
        override fun navigator() = this@routePointInteractor.navigator() as OrderFlowInteractor.OrderNavigator
    }
}

fun OrderFlowInteractor.carClassInteractor(): CarClassInteractor {
    return object : CarClassInteractor {
        override fun dataProvider() = this@carClassInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider
        override fun navigator() = this@carClassInteractor.navigator() as OrderFlowInteractor.OrderNavigator
    }
}

fun OrderFlowInteractor.orderCommentInteractor(): OrderCommentForDriverInteractor {
    return object : OrderCommentForDriverInteractor {
        override fun dataProvider() = this@orderCommentInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider
        override fun navigator() = this@orderCommentInteractor.navigator() as OrderFlowInteractor.OrderNavigator
    }
}

/**
 * Each call creates a fresh wrapper, but because every wrapper delegates to the same receiver, a
 * rider set through one wrapper is visible through another.
 */
fun OrderFlowInteractor.riderFlowInteractor(): RiderFlowInteractor {
    return object : RiderFlowInteractor {
        override fun dataProvider() = this@riderFlowInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider
        override fun navigator() = this@riderFlowInteractor.navigator() as OrderFlowInteractor.OrderNavigator
    }
}

fun OrderFlowInteractor.orderOptionsInteractor(): OrderOptionsInteractor {
    return object : OrderOptionsInteractor {
        override fun dataProvider() = this@orderOptionsInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider
        override fun navigator() = this@orderOptionsInteractor.navigator() as OrderFlowInteractor.OrderNavigator
    }
}

fun OrderFlowInteractor.additionalServicesInteractor(): AdditionalServicesInteractor {
    return object : AdditionalServicesInteractor {
        override fun dataProvider() = this@additionalServicesInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider
        override fun navigator() = this@additionalServicesInteractor.navigator() as OrderFlowInteractor.OrderNavigator
    }
}

/**
 * A wrapper kept by a caller still reflects the receiver's current providers, since the receiver
 * is asked again on every call.
 */
fun OrderFlowInteractor.paymentTypeInteractor(): PaymentTypeInteractor {
    return object : PaymentTypeInteractor {
        override fun dataProvider() = this@paymentTypeInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider
        override fun navigator() = this@paymentTypeInteractor.navigator() as OrderFlowInteractor.OrderNavigator
    }
}
