/*
 * Kodein type key whose type argument is DropoffRecommendationsUseCase.
 */
package app.di

import app.ride2.DropoffRecommendationsUseCase
import org.kodein.di.TypeReference

class DropoffRecommendationsUseCaseToken : TypeReference<DropoffRecommendationsUseCase>()
