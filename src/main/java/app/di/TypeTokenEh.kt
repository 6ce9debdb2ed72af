/*
 * Captures LocalActiveOrderFetcher, the type that ProviderBindingFh builds.
 */
package app.di

import app.usecases.order.LocalActiveOrderFetcher
import org.kodein.di.TypeReference

internal class TypeTokenEh : TypeReference<LocalActiveOrderFetcher>()
