package app.di

import di.core.TypeToken
import solnoLio.SolnoLioSource

/**
 * A second token class for SolnoLioSource.
 */
class SolnoLioSourceTypeTokenB : TypeToken<SolnoLioSource>() {
}
