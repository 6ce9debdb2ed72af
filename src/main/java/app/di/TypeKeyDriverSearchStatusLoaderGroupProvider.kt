package app.di

import di.core.TypeToken
import growth.analytics.DriverSearchStatusLoaderGroupProvider

/**
 * Empty subclass keeping DriverSearchStatusLoaderGroupProvider in the signature as a lookup key.
 */
internal class TypeKeyDriverSearchStatusLoaderGroupProvider : TypeToken<DriverSearchStatusLoaderGroupProvider>()
