package app.di

import app.payment.model.KeyValueProvider
import di.core.TypeToken

/**
 * Keeps the KeyValueProvider type at runtime for container lookup.
 */
class KeyValueProviderTypeToken : TypeToken<KeyValueProvider>()
