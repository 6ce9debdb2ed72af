/*
 * Kodein type reference capturing PhoneVerifier for explicit lookups through TT.
 */
package app.di

import app.auth.verification.PhoneVerifier
import org.kodein.di.TypeReference

public class PhoneVerifierTypeToken : TypeReference<PhoneVerifier>()
