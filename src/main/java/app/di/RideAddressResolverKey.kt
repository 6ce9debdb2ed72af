package app.di

import app.ride2.RideAddressResolver
import di.core.TypeToken

/**
 * Type key used to look up the RideAddressResolver binding in the container.
 */
class RideAddressResolverKey : TypeToken<RideAddressResolver>()
