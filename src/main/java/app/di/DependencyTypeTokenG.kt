/*
 * Type key for resolving a DriverSearchStatusLoaderGroupProvider from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.DriverSearchStatusLoaderGroupProvider

internal class DependencyTypeTokenG : TypeReference<DriverSearchStatusLoaderGroupProvider>()
