/*
 * Kodein type token capturing CarOrderItemsProvider for lookup through TT().
 */
package app.di

import app.orderitems.CarOrderItemsProvider
import org.kodein.di.TypeReference

class CarOrderItemsProviderToken : TypeReference<CarOrderItemsProvider>()
