package app.di

import app.usecase2.ClearRelatedUserDataUseCase
import di.core.e0_2

/**
 * Carries ClearRelatedUserDataUseCase, the type that ProviderC2 builds.
 */
class TypeTokenB2 : e0_2<ClearRelatedUserDataUseCase>()
