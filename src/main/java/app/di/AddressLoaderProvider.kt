package app.di

import address2.AddressLoader
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds an AddressLoader, resolving its address repository from AddressLoaderRepositoryToken.
 */
public val AddressLoaderProvider: NoArgBindingDI<*>.() -> AddressLoader = {
    AddressLoader(
        addressRepository = directDI.Instance(generic(AddressLoaderRepositoryToken()), null),
    )
}
