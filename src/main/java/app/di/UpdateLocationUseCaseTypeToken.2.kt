package app.di

import app.geo2.UpdateLocationUseCase
import di.core.e0_2

/**
 * Type token used to look up the UpdateLocationUseCase binding.
 */
class UpdateLocationUseCaseTypeToken : e0_2<UpdateLocationUseCase>()
