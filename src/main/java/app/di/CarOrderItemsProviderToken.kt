package app.di

import app.orderitems.CarOrderItemsProvider
import di.core.TypeToken

/**
 * Type key for the CarOrderItemsProvider binding.
 */
class CarOrderItemsProviderToken : TypeToken<CarOrderItemsProvider>()
