package app.di

import app.carclass2.ServicePreferencesProvider
import di.core.e0_2

/**
 * Fixes ServicePreferencesProvider as the generic argument so it stays readable at runtime.
 */
class ServicePreferencesProviderTypeToken : e0_2<ServicePreferencesProvider>()
