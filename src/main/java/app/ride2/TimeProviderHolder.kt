/*
 * Keeps a private timestamp provider reference and exposes nothing else.
 */
package app.ride2

import app.payment.model.TimestampProvider

class TimeProviderHolder(private val timeProvider: TimestampProvider)
