/*
 * Carries app.ride2's LocationSectionHolder, not the app.geo2 type in TypeTokenC6.
 */
package app.di

import app.ride2.LocationSectionHolder
import org.kodein.di.TypeReference

class TypeTokenBj : TypeReference<LocationSectionHolder>()
