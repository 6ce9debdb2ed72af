/*
 * Captures the RideStatusProvider type as a Kodein generic type reference.
 */
package app.di

import ride.RideStatusProvider
import org.kodein.di.TypeReference

class RideStatusProviderTypeKey : TypeReference<RideStatusProvider>()
