/*
 * Type key for resolving a GetCurrentAddressUseCase from the injector.
 */
package app.di

import app.geo2.GetCurrentAddressUseCase
import org.kodein.di.TypeReference

internal class DependencyTypeTokenC : TypeReference<GetCurrentAddressUseCase>()
