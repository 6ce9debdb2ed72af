/*
 * Second Kodein type key for the same RideAddressResolver type.
 */
package app.di

import app.ride2.RideAddressResolver
import org.kodein.di.TypeReference

class RideAddressResolverAltToken : TypeReference<RideAddressResolver>()
