/*
 * Type token naming RideAddressResolver for Kodein binding and retrieval.
 */
package app.di

import app.ride2.RideAddressResolver
import org.kodein.di.TypeReference

class RideAddressResolverKey : TypeReference<RideAddressResolver>()
