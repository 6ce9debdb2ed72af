package app.di

import app.location.LocationSource
import di.core.e0_2

/**
 * Type token used to look up the LocationSource binding.
 */
class LocationSourceTypeToken : e0_2<LocationSource>()
