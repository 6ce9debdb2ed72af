/*
 * Runtime-retained Kodein type key for OrderCleaner bindings and lookups.
 */
package app.di

import app.usecase.OrderCleaner
import org.kodein.di.TypeReference

internal class OrderCleanerToken : TypeReference<OrderCleaner>()
