package app.di

import growth.analytics.DriverSearchStatusProgressBarGroupProvider
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps DriverSearchStatusProgressBarGroupProvider as the reified type.
 */
class DriverSearchStatusProgressBarGroupProviderTypeToken : TypeReference<DriverSearchStatusProgressBarGroupProvider>()
