/*
 * Type key for resolving an ActiveOrderFetcher from the injector.
 */
package app.di

import app.usecases.order.ActiveOrderFetcher
import org.kodein.di.TypeReference

internal class DependencyTypeTokenAA : TypeReference<ActiveOrderFetcher>()
