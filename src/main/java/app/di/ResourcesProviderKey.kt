/*
 * Kodein type token capturing ResourcesProvider so it can be resolved.
 */
package app.di

import org.kodein.di.TypeReference
import app.ui.ResourcesProvider

class ResourcesProviderKey : TypeReference<ResourcesProvider>()
