package app.di

import org.kodein.type.TypeReference
import usecase.ChangeCityUseCase

/**
 * Same type CityListViewModelBinding requests explicitly.
 */
class ChangeCityUseCaseTypeToken : TypeReference<ChangeCityUseCase>()
