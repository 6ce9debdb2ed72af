package app.di

import di.core.TypeToken
import providers.ProviderDependency

/**
 * Type key for resolving a ProviderDependency from the injector.
 */
internal class DependencyTypeTokenAJ : TypeToken<ProviderDependency>()
