/*
 * Type key for resolving a DriverRepository from the injector.
 */
package app.di

import app.nearby.DriverRepository
import org.kodein.di.TypeReference

internal class DependencyTypeTokenM : TypeReference<DriverRepository>()
