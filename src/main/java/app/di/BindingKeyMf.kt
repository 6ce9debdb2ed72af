package app.di

import app.payment.model.TimestampProvider
import org.kodein.di.TypeReference

/**
 * Type token for [TimestampProvider].
 **/
class BindingKeyMf : TypeReference<TimestampProvider>()
