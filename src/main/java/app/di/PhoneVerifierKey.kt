/*
 * Kodein type key capturing PhoneVerifier for explicit TT-based instance lookups.
 */
package app.di

import app.auth.verification.PhoneVerifier
import org.kodein.di.TypeReference

internal class PhoneVerifierKey : TypeReference<PhoneVerifier>()
