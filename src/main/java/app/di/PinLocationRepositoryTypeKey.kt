/*
 * Captures the PinLocationRepository type as a Kodein generic type reference.
 */
package app.di

import pin.PinLocationRepository
import org.kodein.di.TypeReference

class PinLocationRepositoryTypeKey : TypeReference<PinLocationRepository>()
