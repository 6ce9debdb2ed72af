package app.di

import app.nearby.DriverRepository
import di.core.TypeToken

/**
 * Type key for resolving a DriverRepository from the injector.
 */
internal class DependencyTypeTokenM : TypeToken<DriverRepository>()
