/*
 * Kodein type token whose superclass type argument is CompletedOrdersProvider, readable at
 * runtime.
 */
package app.di

import app.invite.CompletedOrdersProvider
import org.kodein.di.TypeReference

class CompletedOrdersProviderTypeToken : TypeReference<CompletedOrdersProvider>()
