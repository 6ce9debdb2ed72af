package app.di

import app.auth.verification.PhoneVerifier
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a PhoneVerifier per call; the order preference dependency is resolved through the
 * OrderPreferenceApi token, untagged.
 */
public val PhoneVerifierProvider: NoArgBindingDI<*>.() -> PhoneVerifier = {
    PhoneVerifier(
        orderPreferences = directDI.Instance(generic(OrderPreferenceApiTypeToken()), null),
    )
}
