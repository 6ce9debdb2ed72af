package app.di

import di.core.TypeToken
import app.payment.usecases.PolicyLoader

/**
 * Empty subclass keeping PolicyLoader in the signature as a lookup key.
 */
internal class TypeKeyPolicyLoader : TypeToken<PolicyLoader>()
