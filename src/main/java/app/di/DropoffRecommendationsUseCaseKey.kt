package app.di

import app.ride2.DropoffRecommendationsUseCase
import di.core.TypeToken

/**
 * Key class typed as DropoffRecommendationsUseCase, built by PairServiceProvider.
 */
internal class DropoffRecommendationsUseCaseKey : TypeToken<DropoffRecommendationsUseCase>()
