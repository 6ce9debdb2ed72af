package app.di

import app.payment.model.TimestampProvider
import di.core.TypeToken

/**
 * Empty subclass keeping TimestampProvider in the signature as a lookup key.
 */
internal class TypeKeyTimestampProvider : TypeToken<TimestampProvider>()
