/*
 * Kodein type key whose type argument is ServicePreferencesProvider.
 */
package app.di

import app.carclass2.ServicePreferencesProvider
import org.kodein.di.TypeReference

class ServicePreferencesProviderToken : TypeReference<ServicePreferencesProvider>()
