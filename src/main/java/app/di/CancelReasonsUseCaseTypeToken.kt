/*
 * Internal Kodein type token for CancelReasonsUseCase, usable only within this module.
 */
package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelReasonsUseCase

internal class CancelReasonsUseCaseTypeToken : TypeReference<CancelReasonsUseCase>()
