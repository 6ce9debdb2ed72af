/*
 * Type key for resolving an OrderRateNotifier from the injector.
 */
package app.di

import app.usecase.OrderRateNotifier
import org.kodein.di.TypeReference

internal class DependencyTypeTokenB : TypeReference<OrderRateNotifier>()
