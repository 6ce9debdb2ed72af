/*
 * Captures PolicyLoader as a runtime type for Kodein type tokens.
 */
package app.di

import org.kodein.di.TypeReference
import app.payment.usecases.PolicyLoader

internal class TypeKeyPolicyLoader : TypeReference<PolicyLoader>()
