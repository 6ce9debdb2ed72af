/*
 * Kodein type token capturing the CachedActiveOrderProvider type for binding lookups.
 */
package app.di

import app.usecases.order.CachedActiveOrderProvider
import org.kodein.di.TypeReference

class CachedActiveOrderProviderTypeToken : TypeReference<CachedActiveOrderProvider>()
