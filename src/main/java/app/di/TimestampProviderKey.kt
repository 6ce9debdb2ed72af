package app.di

import app.payment.model.TimestampProvider
import di.core.TypeToken

/**
 * Key class for TimestampProvider; WeekDaysTimestampKey is a separate class of this type.
 */
internal class TimestampProviderKey : TypeToken<TimestampProvider>()
