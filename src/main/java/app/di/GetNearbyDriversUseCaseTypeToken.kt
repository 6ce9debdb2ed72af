/*
 * Kodein type key for GetNearbyDriversUseCase, kept through a TypeReference subclass.
 */
package app.di

import app.geo2.GetNearbyDriversUseCase
import org.kodein.di.TypeReference

class GetNearbyDriversUseCaseTypeToken : TypeReference<GetNearbyDriversUseCase>()
