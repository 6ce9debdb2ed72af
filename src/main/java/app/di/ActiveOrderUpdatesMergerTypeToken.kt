package app.di

import app.orders.history.ActiveOrderUpdatesMerger
import di.core.e0_2

/**
 * Fixes ActiveOrderUpdatesMerger as the generic argument so it stays readable at runtime.
 */
class ActiveOrderUpdatesMergerTypeToken : e0_2<ActiveOrderUpdatesMerger>()
