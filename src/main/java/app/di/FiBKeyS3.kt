/*
 * Fixes AddressDetailsLoader as the generic supertype so it can serve as a type key.
 */
package app.di

import app.address.suggest.AddressDetailsLoader
import org.kodein.di.TypeReference

internal class FiBKeyS3 : TypeReference<AddressDetailsLoader>()
