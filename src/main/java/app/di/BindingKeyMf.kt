package app.di

import app.payment.model.TimestampProvider
import di.core.e0_2

/**
 * Type token for [TimestampProvider].
 **/
class BindingKeyMf : e0_2<TimestampProvider>()
