/*
 * Kodein type reference capturing AddressLoader, alongside AddressLoaderTypeToken for the same
 * type.
 */
package app.di

import address2.AddressLoader
import org.kodein.di.TypeReference

public class AddressLoaderAltTypeToken : TypeReference<AddressLoader>()
