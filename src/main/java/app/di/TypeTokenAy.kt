package app.di

import growth.analytics.CurfewPseudopushUseCase
import di.core.e0_2

/**
 * Carries the same CurfewPseudopushUseCase type as TypeTokenAl, but is a distinct class.
 */
class TypeTokenAy : e0_2<CurfewPseudopushUseCase>()
