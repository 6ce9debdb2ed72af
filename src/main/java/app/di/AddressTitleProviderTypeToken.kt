/*
 * Kodein type token capturing the AddressTitleProvider type for binding lookups.
 */
package app.di

import app.address.suggest.AddressTitleProvider
import org.kodein.di.TypeReference

class AddressTitleProviderTypeToken : TypeReference<AddressTitleProvider>()
