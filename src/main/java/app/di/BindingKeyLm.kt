package app.di

import app.payment.model.KeyValueProvider
import org.kodein.di.TypeReference

/**
 * Type token for [KeyValueProvider].
 **/
class BindingKeyLm : TypeReference<KeyValueProvider>()
