package app.di

import growth.analytics.CurfewPseudopushUseCase
import di.core.i0_2
import wc.j_2

/**
 * Five dependencies are resolved in the order written, each through its own token and with null as
 * the second argument. Because the arguments are named, the order of the constructor's parameters
 * does not matter here.
 */
val ProviderBl: j_2.() -> CurfewPseudopushUseCase = {
    CurfewPseudopushUseCase(
        sectionFlagReader = a().b(i0_2.b(TypeTokenTx()), null),
        curfewFlagHandler = a().b(i0_2.b(TypeTokenUx()), null),
        preValidateErrorComposer = a().b(i0_2.b(TypeTokenVx()), null),
        showDialogRequest = a().b(i0_2.b(TypeTokenWx()), null),
        analytics = a().b(i0_2.b(TypeTokenXx()), null),
    )
}
