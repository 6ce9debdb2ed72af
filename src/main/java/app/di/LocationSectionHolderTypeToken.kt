package app.di

import app.geo2.LocationSectionHolder
import di.core.e0_2

/**
 * Key type token for the LocationSectionHolder binding in this module.
 */
internal class LocationSectionHolderTypeToken : e0_2<LocationSectionHolder>()
