package app.di

import easteregg2.GetHolidayUseCase
import org.kodein.di.TypeReference

/**
 * Key for GetHolidayUseCase; the Alt and Alt2 tokens name the same type.
 */
class RemoteFeatureResolverToken : TypeReference<GetHolidayUseCase>()
