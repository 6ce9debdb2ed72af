/*
 * Kodein TypeReference keeping GetLastPaymentMethodOrDefaultUseCase's full type for binding and
 * lookup.
 */
package app.di

import app.carclass2.GetLastPaymentMethodOrDefaultUseCase
import org.kodein.di.TypeReference

class GetLastPaymentMethodOrDefaultUseCaseTypeToken : TypeReference<GetLastPaymentMethodOrDefaultUseCase>()
