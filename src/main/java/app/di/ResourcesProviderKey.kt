package app.di

import di.core.TypeToken
import app.ui.ResourcesProvider

/**
 * Type key used to look up the ResourcesProvider binding in the container.
 */
class ResourcesProviderKey : TypeToken<ResourcesProvider>()
