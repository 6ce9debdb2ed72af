package app.di

import app.ride2.DropoffRecommendationsUseCase
import di.core.TypeToken

/**
 * Captures DropoffRecommendationsUseCase as a reified type key for lookups.
 */
internal class DropoffRecommendationsUseCaseToken : TypeToken<DropoffRecommendationsUseCase>()
