package app.di

import easteregg2.GetHolidayUseCase
import org.kodein.di.TypeReference

/**
 * Third key class for GetHolidayUseCase.
 */
class RemoteFeatureResolverAlt2Token : TypeReference<GetHolidayUseCase>()
