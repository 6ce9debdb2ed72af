package app.di

import app.payment.model.TimestampProvider
import di.core.TypeToken

/**
 * TimestampProvider key that GatewayProvider uses for WeekDaysProvider's only argument.
 */
internal class WeekDaysTimestampKey : TypeToken<TimestampProvider>()
