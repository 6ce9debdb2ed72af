/*
 * Type key for DriverSearchStatusLoaderGroupProvider, captured by subclassing TypeReference.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.DriverSearchStatusLoaderGroupProvider

internal class TypeKeyDriverSearchStatusLoaderGroupProvider : TypeReference<DriverSearchStatusLoaderGroupProvider>()
