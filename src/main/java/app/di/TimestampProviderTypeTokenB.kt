package app.di

import app.payment.model.TimestampProvider
import di.core.TypeToken

/**
 * TimestampProvider token used by PlannedTripPresenterProvider.
 */
class TimestampProviderTypeTokenB : TypeToken<TimestampProvider>() {
}
