/*
 * Fixes GetLastPaymentMethodOrDefaultUseCase as this subclass's superclass type argument.
 */
package app.di

import app.carclass2.GetLastPaymentMethodOrDefaultUseCase
import org.kodein.di.TypeReference

class TypeTokenCf : TypeReference<GetLastPaymentMethodOrDefaultUseCase>()
