/*
 * Builds VerifyPhoneUseCase and looks up both of its untagged dependencies through explicit type
 * tokens wrapped by TT, not through inferred types.
 */
package app.di

import org.kodein.di.TT
import usecase.VerifyPhoneUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderAj: NoArgSimpleBindingKodein<*>.() -> VerifyPhoneUseCase = {
    VerifyPhoneUseCase(
        dataSection = dkodein.Instance(TT(TypeTokenFw()), null),
        infobip = dkodein.Instance(TT(TypeTokenGw()), null),
    )
}
