package app.di

import app.payment.model.TimestampProvider
import di.core.TypeToken

/**
 * Type token that keys the TimestampProvider binding.
 */
class TimestampProviderTypeToken : TypeToken<TimestampProvider>() {
}
