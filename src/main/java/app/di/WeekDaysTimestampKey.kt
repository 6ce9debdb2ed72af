/*
 * Type key for TimestampProvider; GatewayProvider resolves its WeekDaysProvider argument through
 * it.
 */
package app.di

import app.payment.model.TimestampProvider
import org.kodein.di.TypeReference

internal class WeekDaysTimestampKey : TypeReference<TimestampProvider>()
