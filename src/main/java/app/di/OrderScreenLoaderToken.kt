/*
 * Runtime-retained Kodein type key for OrderScreenLoader bindings and lookups.
 */
package app.di

import app.carclass2.OrderScreenLoader
import org.kodein.di.TypeReference

internal class OrderScreenLoaderToken : TypeReference<OrderScreenLoader>()
