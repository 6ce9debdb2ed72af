package app.di

import app.ride2.RideAddressSource
import di.core.e0_2

/**
 * Fixes RideAddressSource as the generic argument so it stays readable at runtime.
 */
class RideAddressSourceTypeToken : e0_2<RideAddressSource>()
