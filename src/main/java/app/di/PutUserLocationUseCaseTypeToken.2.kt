package app.di

import app.location.PutUserLocationUseCase
import di.core.e0_2

/**
 * Type token used to look up the PutUserLocationUseCase binding.
 */
class PutUserLocationUseCaseTypeToken : e0_2<PutUserLocationUseCase>()
