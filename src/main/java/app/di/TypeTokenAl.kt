package app.di

import growth.analytics.CurfewPseudopushUseCase
import di.core.e0_2

/**
 * Carries the same CurfewPseudopushUseCase type as TypeTokenAy and the result of ProviderBl.
 */
class TypeTokenAl : e0_2<CurfewPseudopushUseCase>()
