package app.di

import app.orderitems.CarOrderItemsProvider
import di.core.TypeToken

/**
 * Key class whose type argument is CarOrderItemsProvider, the looked-up type.
 */
internal class CarOrderItemsProviderKey : TypeToken<CarOrderItemsProvider>()
