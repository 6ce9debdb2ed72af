/*
 * Captures the RideHailingEntryPoint type as a Kodein generic type reference.
 */
package app.di

import ride.RideHailingEntryPoint
import org.kodein.di.TypeReference

class RideHailingEntryPointTypeKey : TypeReference<RideHailingEntryPoint>()
