package app.di

import di.core.TypeToken
import growth.analytics.DriverSearchStatusLoaderGroupProvider

/**
 * Type key for resolving a DriverSearchStatusLoaderGroupProvider from the injector.
 */
internal class DependencyTypeTokenG : TypeToken<DriverSearchStatusLoaderGroupProvider>()
