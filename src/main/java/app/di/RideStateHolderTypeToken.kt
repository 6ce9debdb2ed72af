package app.di

import app.ride2.RideStateHolder
import di.core.e0_2

/**
 * Fixes RideStateHolder as the generic argument so it stays readable at runtime.
 */
class RideStateHolderTypeToken : e0_2<RideStateHolder>()
