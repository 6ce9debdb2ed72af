/*
 * Kodein lookup key for DriverSearchStatusLoaderGroupProvider, kept through TypeReference
 * subclassing.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.DriverSearchStatusLoaderGroupProvider

class DriverSearchStatusLoaderGroupProviderTypeToken : TypeReference<DriverSearchStatusLoaderGroupProvider>()
