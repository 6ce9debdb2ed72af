package app.di

import app.carclass2.OrderScreenLoader
import di.core.TypeToken

/**
 * Same type as OrderScreenLoaderToken, so both look up one binding.
 */
internal class OrderScreenLoaderToken2 : TypeToken<OrderScreenLoader>()
