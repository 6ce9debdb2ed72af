package app.di

import app.payment.model.KeyValueProvider
import di.core.e0_2

/**
 * Type token for [KeyValueProvider].
 **/
class BindingKeyLm : e0_2<KeyValueProvider>()
