package app.di

import app.ride2.DropoffRecommendationsUseCase
import di.core.TypeToken

/**
 * Type key for DropoffRecommendationsUseCase, used in registry lookups.
 */
class DropoffRecommendationsUseCaseToken : TypeToken<DropoffRecommendationsUseCase>()
