package app.di

import app.ride2.RideAddressResolver
import di.core.TypeToken

/**
 * Same type as RideAddressResolverToken, but kept as a distinct key class.
 */
class RideAddressResolverAltToken : TypeToken<RideAddressResolver>()
