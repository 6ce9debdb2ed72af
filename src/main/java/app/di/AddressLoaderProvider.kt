package app.di

import org.kodein.di.TT
import address2.AddressLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an AddressLoader, resolving its address repository from AddressLoaderRepositoryToken.
 */
public val AddressLoaderProvider: NoArgSimpleBindingKodein<*>.() -> AddressLoader = {
    AddressLoader(
        addressRepository = dkodein.Instance(TT(AddressLoaderRepositoryToken()), null),
    )
}
