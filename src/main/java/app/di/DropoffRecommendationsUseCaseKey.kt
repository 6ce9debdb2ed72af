/*
 * Second DropoffRecommendationsUseCase type key; TT reads only its captured generic argument.
 */
package app.di

import app.ride2.DropoffRecommendationsUseCase
import org.kodein.di.TypeReference

internal class DropoffRecommendationsUseCaseKey : TypeReference<DropoffRecommendationsUseCase>()
