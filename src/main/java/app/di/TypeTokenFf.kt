/*
 * Captures GetLastPaymentMethodOrDefaultUseCase as a generic Kodein type reference.
 */
package app.di

import app.carclass2.GetLastPaymentMethodOrDefaultUseCase
import org.kodein.di.TypeReference

internal class TypeTokenFf : TypeReference<GetLastPaymentMethodOrDefaultUseCase>()
