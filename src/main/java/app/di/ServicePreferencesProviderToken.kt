package app.di

import app.carclass2.ServicePreferencesProvider
import di.core.TypeToken

/**
 * Key for the object that ServicePreferencesProviderProvider builds.
 */
class ServicePreferencesProviderToken : TypeToken<ServicePreferencesProvider>()
