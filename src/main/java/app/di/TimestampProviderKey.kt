/*
 * Kodein type key capturing TimestampProvider for explicit TT-based instance lookups.
 */
package app.di

import app.payment.model.TimestampProvider
import org.kodein.di.TypeReference

internal class TimestampProviderKey : TypeReference<TimestampProvider>()
