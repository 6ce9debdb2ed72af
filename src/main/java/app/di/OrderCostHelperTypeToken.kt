package app.di

import di.core.e0_2

/**
 * OrderCostHelper resolves from the app.di package, since nothing imports it.
 */
class OrderCostHelperTypeToken : e0_2<OrderCostHelper>()
