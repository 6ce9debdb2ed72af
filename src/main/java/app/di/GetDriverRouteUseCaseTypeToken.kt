/*
 * Kodein TypeReference keeping GetDriverRouteUseCase's full type for binding and lookup.
 */
package app.di

import app.geo2.GetDriverRouteUseCase
import org.kodein.di.TypeReference

class GetDriverRouteUseCaseTypeToken : TypeReference<GetDriverRouteUseCase>()
