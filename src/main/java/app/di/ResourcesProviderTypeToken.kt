package app.di

import app.ui.ResourcesProvider
import di.core.TypeToken

/**
 * Keeps the ResourcesProvider type at runtime for container lookup.
 */
class ResourcesProviderTypeToken : TypeToken<ResourcesProvider>()
