/*
 * Captures RideStateHolder as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.ride2.RideStateHolder
import org.kodein.di.TypeReference

class RideStateHolderTypeToken : TypeReference<RideStateHolder>()
