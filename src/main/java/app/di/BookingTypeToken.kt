/*
 * Type token naming ActiveOrderStateMapper, for resolution through instance(token).
 */
package app.di

import app.ride2.ActiveOrderStateMapper
import org.kodein.di.TypeReference

class BookingTypeToken : TypeReference<ActiveOrderStateMapper>()
