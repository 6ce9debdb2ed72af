/*
 * Builds a PhoneVerifier whose authSection comes from an explicit lookup through
 * OrderPreferenceApiTypeToken with a null tag.
 */
package app.di

import org.kodein.di.TT
import app.auth.verification.PhoneVerifier
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val PhoneVerifierProvider: NoArgSimpleBindingKodein<*>.() -> PhoneVerifier = {
    PhoneVerifier(
        authSection = dkodein.Instance(TT(OrderPreferenceApiTypeToken()), null),
    )
}
