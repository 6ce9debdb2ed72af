/*
 * Type token that names OrderScreenLoader for Kodein binding and retrieval.
 */
package app.di

import app.carclass2.OrderScreenLoader
import org.kodein.di.TypeReference

class OrderScreenLoaderKey : TypeReference<OrderScreenLoader>()
