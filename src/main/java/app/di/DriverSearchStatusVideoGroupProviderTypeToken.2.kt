package app.di

import growth.analytics.DriverSearchStatusVideoGroupProvider
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps DriverSearchStatusVideoGroupProvider as the reified type.
 */
class DriverSearchStatusVideoGroupProviderTypeToken : TypeReference<DriverSearchStatusVideoGroupProvider>()
