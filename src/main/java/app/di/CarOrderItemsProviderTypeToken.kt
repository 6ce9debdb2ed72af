package app.di

import app.orderitems.CarOrderItemsProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [CarOrderItemsProvider].
 */
public class CarOrderItemsProviderTypeToken : TypeReference<CarOrderItemsProvider>()
