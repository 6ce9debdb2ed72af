package app.di

import app.payment.model.TimestampProvider
import di.core.TypeToken

/**
 * A distinct class from TypeKeyTimestampProvider with the same type argument.
 */
internal class TypeKeyTimestampProvider2 : TypeToken<TimestampProvider>()
