/*
 * Builds GetEvacuationAddressesUseCase, the type TypeTokenB3 carries, from one addresses use case
 * resolved from dkodein.
 */
package app.di

import org.kodein.di.generic.instance
import app.geo2.GetEvacuationAddressesUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderC3: NoArgSimpleBindingKodein<*>.() -> GetEvacuationAddressesUseCase = {
    GetEvacuationAddressesUseCase(
        getAddressesUseCase = dkodein.instance(),
    )
}
