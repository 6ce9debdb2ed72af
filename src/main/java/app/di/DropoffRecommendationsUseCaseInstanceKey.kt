/*
 * Kodein type key capturing DropoffRecommendationsUseCase, the type that PairServiceProvider
 * builds.
 */
package app.di

import app.ride2.DropoffRecommendationsUseCase
import org.kodein.di.TypeReference

internal class DropoffRecommendationsUseCaseInstanceKey : TypeReference<DropoffRecommendationsUseCase>()
