package app.di

import di.core.TypeToken
import growth.analytics.CurfewPseudopushUseCase

/**
 * Type key for resolving CurfewPseudopushUseCase from the container.
 */
class ProviderTypeToken38 : TypeToken<CurfewPseudopushUseCase>()
