/*
 * Captures the PhoneVerifier type as a Kodein generic type reference.
 */
package app.di

import org.kodein.di.TypeReference
import app.auth.verification.PhoneVerifier

class PhoneVerifierTypeKey : TypeReference<PhoneVerifier>()
