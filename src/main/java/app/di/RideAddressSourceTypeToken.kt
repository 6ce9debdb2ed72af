/*
 * Captures RideAddressSource as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.ride2.RideAddressSource
import org.kodein.di.TypeReference

class RideAddressSourceTypeToken : TypeReference<RideAddressSource>()
