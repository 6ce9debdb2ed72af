/*
 * Carries app.geo2's LocationSectionHolder, the type ProviderB6 builds from dkodein.
 */
package app.di

import app.geo2.LocationSectionHolder
import org.kodein.di.TypeReference

class TypeTokenC6 : TypeReference<LocationSectionHolder>()
