/*
 * Second Kodein type key, naming the same OrderScreenLoader type as OrderScreenLoaderToken.
 */
package app.di

import app.carclass2.OrderScreenLoader
import org.kodein.di.TypeReference

internal class OrderScreenLoaderToken2 : TypeReference<OrderScreenLoader>()
