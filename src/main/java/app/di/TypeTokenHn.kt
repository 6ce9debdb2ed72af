package app.di

import di.core.TypeToken
import usecase.UpdateBirthDateUseCase

class TypeTokenHn : TypeToken<UpdateBirthDateUseCase>()
