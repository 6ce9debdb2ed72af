/*
 * Keeps GetHolidayUseCase as a runtime type; HolidayCarClassStatsFactory resolves its first
 * argument through it.
 */
package app.di

import org.kodein.di.TypeReference
import easteregg2.GetHolidayUseCase

class RemoteFeatureResolverTypeToken : TypeReference<GetHolidayUseCase>()
