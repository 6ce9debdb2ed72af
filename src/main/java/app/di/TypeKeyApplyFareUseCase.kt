/*
 * Type key for ApplyFareUseCase, captured from the TypeReference superclass argument.
 */
package app.di

import app.usecases.order.ApplyFareUseCase
import org.kodein.di.TypeReference

internal class TypeKeyApplyFareUseCase : TypeReference<ApplyFareUseCase>()
