/*
 * Records OrderRateNotifier as a type key through the generic supertype.
 */
package app.di

import app.usecase.OrderRateNotifier
import org.kodein.di.TypeReference

internal class TypeKeyOrderRateNotifier : TypeReference<OrderRateNotifier>()
