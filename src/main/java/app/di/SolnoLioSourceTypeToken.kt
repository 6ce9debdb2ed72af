package app.di

import org.kodein.di.TypeReference
import solnoLio.SolnoLioSource

/**
 * Type token that keys the SolnoLioSource binding.
 */
class SolnoLioSourceTypeToken : TypeReference<SolnoLioSource>() {
}
