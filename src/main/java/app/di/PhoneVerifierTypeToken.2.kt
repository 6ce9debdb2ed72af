package app.di

import app.auth.verification.PhoneVerifier
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps PhoneVerifier as the reified type.
 */
class PhoneVerifierTypeToken : TypeReference<PhoneVerifier>()
