package app.di

import org.kodein.di.TypeReference
import easteregg2.GetHolidayUseCase

/**
 * Type key for resolving a GetHolidayUseCase from the injector.
 */
internal class DependencyTypeTokenAH : TypeReference<GetHolidayUseCase>()
