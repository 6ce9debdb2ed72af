package app.di

import app.ride2.AddressListItemsBuilder
import org.kodein.type.TypeReference

/**
 * Kodein type token for [AddressListItemsBuilder].
 */
public class AddressListItemsBuilderTypeToken : TypeReference<AddressListItemsBuilder>()
