/*
 * Kodein type key whose type argument is RideStatusMapper.
 */
package app.di

import app.ride2.RideStatusMapper
import org.kodein.di.TypeReference

class RideStatusMapperToken : TypeReference<RideStatusMapper>()
