/*
 * Kodein type key capturing TipOptionsProvider for explicit TT-based instance lookups.
 */
package app.di

import app.orderdetails.TipOptionsProvider
import org.kodein.di.TypeReference

internal class TipOptionsProviderKey : TypeReference<TipOptionsProvider>()
