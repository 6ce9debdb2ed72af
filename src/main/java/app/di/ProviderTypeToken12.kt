package app.di

import app.usecases.order.SetTipUseCase
import di.core.TypeToken

/**
 * Type key for SetTipUseCase, built by ProviderDefinition14.
 */
class ProviderTypeToken12 : TypeToken<SetTipUseCase>()
