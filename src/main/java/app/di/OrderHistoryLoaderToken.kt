/*
 * Runtime-retained Kodein type key for OrderHistoryLoader bindings and lookups.
 */
package app.di

import app.ride2.OrderHistoryLoader
import org.kodein.di.TypeReference

internal class OrderHistoryLoaderToken : TypeReference<OrderHistoryLoader>()
