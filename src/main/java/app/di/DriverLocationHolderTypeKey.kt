/*
 * Captures the DriverLocationHolder type as a Kodein generic type reference.
 */
package app.di

import app.geo2.DriverLocationHolder
import org.kodein.di.TypeReference

class DriverLocationHolderTypeKey : TypeReference<DriverLocationHolder>()
