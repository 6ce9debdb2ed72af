/*
 * Captures the SetTipUseCase type as a Kodein generic type reference.
 */
package app.di

import app.usecases.order.SetTipUseCase
import org.kodein.di.TypeReference

class SetTipUseCaseTypeKey : TypeReference<SetTipUseCase>()
