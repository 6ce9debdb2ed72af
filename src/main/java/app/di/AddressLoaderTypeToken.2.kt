package app.di

import address2.AddressLoader
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is AddressLoader.
 */
class AddressLoaderTypeToken : TypeToken<AddressLoader>()
