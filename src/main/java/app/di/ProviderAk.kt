/*
 * Builds a new GetAddressesNearestUseCase per call, with its data section resolved from dkodein by
 * type.
 */
package app.di

import org.kodein.di.generic.instance
import app.geo2.GetAddressesNearestUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderAk: NoArgSimpleBindingKodein<*>.() -> GetAddressesNearestUseCase = {
    GetAddressesNearestUseCase(
        dataSection = dkodein.instance(),
    )
}
