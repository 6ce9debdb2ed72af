package app.di

import org.kodein.di.TT
import app.geo2.GetAddressesNearestUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds GetAddressesNearestUseCase, the same type that TypeTokenBk carries.
 */
val ProviderAk: NoArgSimpleBindingKodein<*>.() -> GetAddressesNearestUseCase = {
    GetAddressesNearestUseCase(
        reverseGeoProvider = a().b(TT(TypeTokenXw()), null),
    )
}
