/*
 * Second key for TimestampProvider, with the same captured type as TypeKeyTimestampProvider.
 */
package app.di

import app.payment.model.TimestampProvider
import org.kodein.di.TypeReference

internal class TypeKeyTimestampProvider2 : TypeReference<TimestampProvider>()
