/*
 * Type token that MainActivityViewModelFactory uses to look up ClearRelatedUserDataUseCase.
 */
package app.di

import app.usecase2.ClearRelatedUserDataUseCase
import org.kodein.di.TypeReference

class ClearRelatedUserDataUseCaseToken : TypeReference<ClearRelatedUserDataUseCase>()
