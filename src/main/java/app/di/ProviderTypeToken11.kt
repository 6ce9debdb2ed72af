/*
 * Runtime type token for CachedActiveOrderProvider, matching ProviderDefinition13's product type.
 */
package app.di

import app.usecases.order.CachedActiveOrderProvider
import org.kodein.di.TypeReference

class ProviderTypeToken11 : TypeReference<CachedActiveOrderProvider>()
