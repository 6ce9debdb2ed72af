package app.di

import app.ride2.RideAddressResolver
import di.core.TypeToken

/**
 * Key for RideAddressResolver; RideAddressResolverAltToken names the same type.
 */
class RideAddressResolverToken : TypeToken<RideAddressResolver>()
