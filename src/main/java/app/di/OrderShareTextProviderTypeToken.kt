/*
 * Kodein type token capturing the OrderShareTextProvider type for binding lookups.
 */
package app.di

import app.sharing.OrderShareTextProvider
import org.kodein.di.TypeReference

class OrderShareTextProviderTypeToken : TypeReference<OrderShareTextProvider>()
