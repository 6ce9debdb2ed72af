/*
 * Type key for resolving an OrderTypeChecker from the injector.
 */
package app.di

import app.order.OrderTypeChecker
import org.kodein.di.TypeReference

internal class DependencyTypeTokenR : TypeReference<OrderTypeChecker>()
