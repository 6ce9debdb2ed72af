package app.di

import app.geo2.LocationSectionHolder
import di.core.e0_2

/**
 * Carries the app.geo2 LocationSectionHolder, the type that ProviderB6 builds.
 */
class TypeTokenC6 : e0_2<LocationSectionHolder>()
