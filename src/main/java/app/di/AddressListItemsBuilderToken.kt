package app.di

import app.ride2.AddressListItemsBuilder
import di.core.TypeToken

/**
 * Type key used as the first argument of the home view model.
 */
class AddressListItemsBuilderToken : TypeToken<AddressListItemsBuilder>()
