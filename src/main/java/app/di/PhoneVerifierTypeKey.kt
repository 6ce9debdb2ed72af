package app.di

import di.core.TypeToken
import app.auth.verification.PhoneVerifier

/**
 * Injection key under which PhoneVerifier is bound and looked up.
 */
class PhoneVerifierTypeKey : TypeToken<PhoneVerifier>()
