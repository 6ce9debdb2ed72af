/*
 * A Kodein type reference that captures OrderProcessor as its generic argument.
 */
package app.di

import common.OrderProcessor
import org.kodein.di.TypeReference

internal class TripStateTypeToken : TypeReference<OrderProcessor>()
