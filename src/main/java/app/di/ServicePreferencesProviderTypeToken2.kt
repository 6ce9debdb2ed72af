package app.di

import app.carclass2.ServicePreferencesProvider
import di.core.TypeToken

/**
 * Type token that keys the ServicePreferencesProvider binding.
 */
class ServicePreferencesProviderTypeToken2 : TypeToken<ServicePreferencesProvider>() {
}
