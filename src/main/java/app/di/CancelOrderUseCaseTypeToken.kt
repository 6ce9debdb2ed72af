/*
 * Captures CancelOrderUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelOrderUseCase

public class CancelOrderUseCaseTypeToken : TypeReference<CancelOrderUseCase>()
