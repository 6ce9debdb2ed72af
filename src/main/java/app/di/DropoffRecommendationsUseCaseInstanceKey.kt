package app.di

import app.ride2.DropoffRecommendationsUseCase
import di.core.TypeToken

/**
 * Another DropoffRecommendationsUseCase key, separate from DropoffRecommendationsUseCaseKey.
 */
internal class DropoffRecommendationsUseCaseInstanceKey : TypeToken<DropoffRecommendationsUseCase>()
