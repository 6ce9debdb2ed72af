/*
 * Type key for DriverLocationHolder, the type that HpWProvider builds.
 */
package app.di

import app.geo2.DriverLocationHolder
import org.kodein.di.TypeReference

internal class HpWKeyS4 : TypeReference<DriverLocationHolder>()
