package app.di

import app.ride2.ActiveOrderStateMapper
import di.core.e0_2

/**
 * Type token naming ActiveOrderStateMapper as the binding to resolve.
 */
class BookingTypeToken : e0_2<ActiveOrderStateMapper>()
