/*
 * Runtime type token for SetTipUseCase, the type that ProviderDefinition14 produces.
 */
package app.di

import app.usecases.order.SetTipUseCase
import org.kodein.di.TypeReference

class ProviderTypeToken12 : TypeReference<SetTipUseCase>()
