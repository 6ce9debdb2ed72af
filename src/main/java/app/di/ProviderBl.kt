package app.di

import org.kodein.di.TT
import growth.analytics.CurfewPseudopushUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Five dependencies are resolved in the order written, each through its own token and with null as
 * the second argument. Because the arguments are named, the order of the constructor's parameters
 * does not matter here.
 */
val ProviderBl: NoArgSimpleBindingKodein<*>.() -> CurfewPseudopushUseCase = {
    CurfewPseudopushUseCase(
        sectionFlagReader = a().b(TT(TypeTokenTx()), null),
        curfewFlagHandler = a().b(TT(TypeTokenUx()), null),
        preValidateErrorComposer = a().b(TT(TypeTokenVx()), null),
        showDialogRequest = a().b(TT(TypeTokenWx()), null),
        analytics = a().b(TT(TypeTokenXx()), null),
    )
}
