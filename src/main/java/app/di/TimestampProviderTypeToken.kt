/*
 * Kodein lookup key for TimestampProvider, captured by subclassing TypeReference.
 */
package app.di

import app.payment.model.TimestampProvider
import org.kodein.di.TypeReference

class TimestampProviderTypeToken : TypeReference<TimestampProvider>()
