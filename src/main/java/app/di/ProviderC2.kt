package app.di

import org.kodein.di.TT
import app.usecase2.ClearRelatedUserDataUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Three dependencies are resolved top to bottom: card data, then external clear command, then
 * analytics. Every call returns a new instance.
 */
val ProviderC2: NoArgSimpleBindingKodein<*>.() -> ClearRelatedUserDataUseCase = {
    ClearRelatedUserDataUseCase(
        cardDataSource = a().b(TT(TypeTokenK30()), null),
        clearExternalCommand = a().b(TT(TypeTokenL30()), null),
        analytics = a().b(TT(TypeTokenM30()), null),
    )
}
