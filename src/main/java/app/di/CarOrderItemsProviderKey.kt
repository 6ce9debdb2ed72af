/*
 * Kodein type key capturing CarOrderItemsProvider for explicit TT-based instance lookups.
 */
package app.di

import app.orderitems.CarOrderItemsProvider
import org.kodein.di.TypeReference

internal class CarOrderItemsProviderKey : TypeReference<CarOrderItemsProvider>()
