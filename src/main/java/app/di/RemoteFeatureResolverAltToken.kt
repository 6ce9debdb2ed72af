/*
 * Second Kodein type key for GetHolidayUseCase, with the same type argument as the other two keys.
 */
package app.di

import easteregg2.GetHolidayUseCase
import org.kodein.di.TypeReference

class RemoteFeatureResolverAltToken : TypeReference<GetHolidayUseCase>()
