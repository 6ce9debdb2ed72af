/*
 * Captures LocationSectionHolder as a reified Kodein key through the superclass's type argument.
 */
package app.di

import app.geo2.LocationSectionHolder
import org.kodein.di.TypeReference

internal class LocationSectionHolderTypeToken : TypeReference<LocationSectionHolder>()
