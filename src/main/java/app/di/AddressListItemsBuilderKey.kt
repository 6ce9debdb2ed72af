/*
 * Kodein type key capturing AddressListItemsBuilder for explicit TT-based instance lookups.
 */
package app.di

import app.ride2.AddressListItemsBuilder
import org.kodein.di.TypeReference

internal class AddressListItemsBuilderKey : TypeReference<AddressListItemsBuilder>()
