/*
 * Kodein type token for AddressListItemsBuilder, used by the HomeViewModel provider.
 */
package app.di

import app.ride2.AddressListItemsBuilder
import org.kodein.di.TypeReference

class AddressListItemsBuilderToken : TypeReference<AddressListItemsBuilder>()
