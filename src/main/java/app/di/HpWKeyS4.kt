package app.di

import app.geo2.DriverLocationHolder
import di.core.TypeToken

/**
 * Type key for DriverLocationHolder, the type that HpWProvider builds.
 */
internal class HpWKeyS4 : TypeToken<DriverLocationHolder>()
