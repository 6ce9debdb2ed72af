package app.di

import app.address.suggest.AddressDetailsLoader
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is AddressDetailsLoader.
 */
class AddressDetailsLoaderTypeToken : TypeToken<AddressDetailsLoader>()
