/*
 * Builds an AddressLoader whose single addressSection argument is resolved by its inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import address2.AddressLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val AddressLoaderProvider: NoArgSimpleBindingKodein<*>.() -> AddressLoader = {
    AddressLoader(
        addressSection = dkodein.instance(),
    )
}
