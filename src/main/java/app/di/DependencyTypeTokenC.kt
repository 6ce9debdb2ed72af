package app.di

import app.geo2.GetCurrentAddressUseCase
import di.core.TypeToken

/**
 * Type key for resolving a GetCurrentAddressUseCase from the injector.
 */
internal class DependencyTypeTokenC : TypeToken<GetCurrentAddressUseCase>()
