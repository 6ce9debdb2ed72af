package app.di

import app.usecase2.ClearRelatedUserDataUseCase
import di.core.i0_2
import wc.j_2

/**
 * Three dependencies are resolved top to bottom: card data, then external clear command, then
 * analytics. Every call returns a new instance.
 */
val ProviderC2: j_2.() -> ClearRelatedUserDataUseCase = {
    ClearRelatedUserDataUseCase(
        cardDataSource = a().b(i0_2.b(TypeTokenK30()), null),
        clearExternalCommand = a().b(i0_2.b(TypeTokenL30()), null),
        analytics = a().b(i0_2.b(TypeTokenM30()), null),
    )
}
