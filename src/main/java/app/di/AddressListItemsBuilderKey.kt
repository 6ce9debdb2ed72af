package app.di

import app.ride2.AddressListItemsBuilder
import di.core.TypeToken

/**
 * Key class whose type argument is AddressListItemsBuilder, the looked-up type.
 */
internal class AddressListItemsBuilderKey : TypeToken<AddressListItemsBuilder>()
