/*
 * Captures ServicePreferencesProvider as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.carclass2.ServicePreferencesProvider
import org.kodein.di.TypeReference

class ServicePreferencesProviderTypeToken : TypeReference<ServicePreferencesProvider>()
