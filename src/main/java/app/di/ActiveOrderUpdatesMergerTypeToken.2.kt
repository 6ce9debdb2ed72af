package app.di

import app.orders.history.ActiveOrderUpdatesMerger
import di.core.TypeToken

/**
 * Records ActiveOrderUpdatesMerger in the superclass type after erasure.
 */
class ActiveOrderUpdatesMergerTypeToken : TypeToken<ActiveOrderUpdatesMerger>()
