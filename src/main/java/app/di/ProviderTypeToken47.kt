/*
 * Type token for AddressTitleProvider, the type that ProviderDefinition05 produces.
 */
package app.di

import app.address.suggest.AddressTitleProvider
import org.kodein.di.TypeReference

class ProviderTypeToken47 : TypeReference<AddressTitleProvider>()
