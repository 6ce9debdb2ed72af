package app.di

import app.geo2.GetEvacuationAddressesUseCase
import di.core.i0_2
import wc.j_2

/**
 * Its only dependency, dataSource, is resolved through TypeTokenY30.
 */
val ProviderC3: j_2.() -> GetEvacuationAddressesUseCase = {
    GetEvacuationAddressesUseCase(
        dataSource = a().b(i0_2.b(TypeTokenY30()), null),
    )
}
