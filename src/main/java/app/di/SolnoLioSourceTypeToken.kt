package app.di

import di.core.TypeToken
import solnoLio.SolnoLioSource

/**
 * Type token that keys the SolnoLioSource binding.
 */
class SolnoLioSourceTypeToken : TypeToken<SolnoLioSource>() {
}
