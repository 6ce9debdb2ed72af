/*
 * Subclassing TypeReference keeps ResourcesProvider as a runtime type for container lookups.
 */
package app.di

import app.ui.ResourcesProvider
import org.kodein.di.TypeReference

class ResourcesProviderTypeToken : TypeReference<ResourcesProvider>()
