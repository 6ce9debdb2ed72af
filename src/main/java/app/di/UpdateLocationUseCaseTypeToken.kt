package app.di

import app.geo2.UpdateLocationUseCase
import di.core.TypeToken

/**
 * Type key for the use case that ProvideUpdateLocationUseCase constructs.
 */
class UpdateLocationUseCaseTypeToken : TypeToken<UpdateLocationUseCase>()
