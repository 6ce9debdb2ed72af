package app.di

import org.kodein.di.TypeReference
import solnoLio.SolnoLioSource

/**
 * A second token class for SolnoLioSource.
 */
class SolnoLioSourceTypeTokenB : TypeReference<SolnoLioSource>() {
}
