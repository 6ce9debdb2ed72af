package app.di

import app.payment.model.TimestampProvider
import di.core.TypeToken

/**
 * Captures TimestampProvider as a container lookup key via a generic subclass.
 */
class TimestampProviderTypeToken : TypeToken<TimestampProvider>()
