/*
 * Captures CancelReasonsUseCase as a Kodein type token, visible only within the module.
 */
package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelReasonsUseCase

internal class TypeTokenHq : TypeReference<CancelReasonsUseCase>()
