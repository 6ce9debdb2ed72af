package app.di

import address2.AddressLoader
import org.kodein.di.TypeReference

/**
 * Kodein type token for [AddressLoader].
 */
public class AddressLoaderTypeToken : TypeReference<AddressLoader>()
