/*
 * Base Kodein type key whose type argument is RideAddressResolver.
 */
package app.di

import app.ride2.RideAddressResolver
import org.kodein.di.TypeReference

class RideAddressResolverToken : TypeReference<RideAddressResolver>()
