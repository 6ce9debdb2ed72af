/*
 * Kodein type token whose superclass type argument is AddressDetailsLoader, readable at runtime.
 */
package app.di

import app.address.suggest.AddressDetailsLoader
import org.kodein.di.TypeReference

class AddressDetailsLoaderTypeToken : TypeReference<AddressDetailsLoader>()
