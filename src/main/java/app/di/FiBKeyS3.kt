package app.di

import app.address.suggest.AddressDetailsLoader
import di.core.TypeToken

/**
 * Type key for AddressDetailsLoader, held in the generic supertype.
 */
internal class FiBKeyS3 : TypeToken<AddressDetailsLoader>()
