/*
 * Captures OrderRateNotifier as a Kodein lookup key through a generic subclass.
 */
package app.di

import app.usecase.OrderRateNotifier
import org.kodein.di.TypeReference

class OrderRateNotifierTypeToken : TypeReference<OrderRateNotifier>()
