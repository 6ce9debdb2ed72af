/*
 * Captures TimestampProvider; TypeKeyTimestampProvider2 describes the same type.
 */
package app.di

import app.payment.model.TimestampProvider
import org.kodein.di.TypeReference

internal class TypeKeyTimestampProvider : TypeReference<TimestampProvider>()
