/*
 * Captures TimestampProvider; PlannedTripPresenterProvider resolves its fifth argument through it.
 */
package app.di

import app.payment.model.TimestampProvider
import org.kodein.di.TypeReference

class TimestampProviderTypeTokenB : TypeReference<TimestampProvider>() {
}
