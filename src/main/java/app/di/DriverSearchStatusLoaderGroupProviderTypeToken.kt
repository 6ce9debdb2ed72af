package app.di

import di.core.TypeToken
import growth.analytics.DriverSearchStatusLoaderGroupProvider

/**
 * Captures DriverSearchStatusLoaderGroupProvider as a container lookup key via a generic subclass.
 */
class DriverSearchStatusLoaderGroupProviderTypeToken : TypeToken<DriverSearchStatusLoaderGroupProvider>()
