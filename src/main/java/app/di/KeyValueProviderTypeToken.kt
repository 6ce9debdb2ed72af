/*
 * Subclassing TypeReference keeps KeyValueProvider as a runtime type for container lookups.
 */
package app.di

import app.payment.model.KeyValueProvider
import org.kodein.di.TypeReference

class KeyValueProviderTypeToken : TypeReference<KeyValueProvider>()
