package app.di

import di.core.TypeToken
import usecase.UpdateGenderUseCase

/**
 * Type key for UpdateGenderUseCase, held in the generic supertype.
 */
internal class OpLKeySn : TypeToken<UpdateGenderUseCase>()
