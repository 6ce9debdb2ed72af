package app.di

import app.geo2.SaveLocationUseCase
import di.core.e0_2

/**
 * Type token used to look up the SaveLocationUseCase binding.
 */
class SaveLocationUseCaseTypeToken : e0_2<SaveLocationUseCase>()
