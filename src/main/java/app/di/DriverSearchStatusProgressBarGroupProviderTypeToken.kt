/*
 * Captures DriverSearchStatusProgressBarGroupProvider as a runtime-readable generic type for
 * Kodein lookups.
 */
package app.di

import growth.analytics.DriverSearchStatusProgressBarGroupProvider
import org.kodein.di.TypeReference

class DriverSearchStatusProgressBarGroupProviderTypeToken : TypeReference<DriverSearchStatusProgressBarGroupProvider>()
