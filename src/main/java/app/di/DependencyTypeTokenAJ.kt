/*
 * Type key for resolving a ProviderDependency from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import providers.ProviderDependency

internal class DependencyTypeTokenAJ : TypeReference<ProviderDependency>()
