package app.di

import app.ride2.AddressListItemsBuilder
import org.kodein.di.TypeReference

/**
 * Kodein type token for [AddressListItemsBuilder].
 */
public class AddressListItemsBuilderTypeToken : TypeReference<AddressListItemsBuilder>()
