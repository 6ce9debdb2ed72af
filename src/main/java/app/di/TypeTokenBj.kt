package app.di

import app.ride2.LocationSectionHolder
import di.core.e0_2

/**
 * This is the app.ride2 LocationSectionHolder, a different class from the app.geo2 one in
 * TypeTokenC6.
 */
class TypeTokenBj : e0_2<LocationSectionHolder>()
