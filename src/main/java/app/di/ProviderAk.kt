package app.di

import app.geo2.GetAddressesNearestUseCase
import di.core.i0_2
import wc.j_2

/**
 * Builds GetAddressesNearestUseCase, the same type that TypeTokenBk carries.
 */
val ProviderAk: j_2.() -> GetAddressesNearestUseCase = {
    GetAddressesNearestUseCase(
        reverseGeoProvider = a().b(i0_2.b(TypeTokenXw()), null),
    )
}
