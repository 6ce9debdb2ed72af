package app.di

import app.auth.verification.PhoneVerifier
import di.core.TypeToken

/**
 * Key class whose type argument is PhoneVerifier, the looked-up type.
 */
internal class PhoneVerifierKey : TypeToken<PhoneVerifier>()
