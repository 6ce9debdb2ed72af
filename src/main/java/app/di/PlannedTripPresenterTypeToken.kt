/*
 * Captures PlannedTripPresenter as a runtime type for keying Kodein bindings.
 */
package app.di

import org.kodein.di.TypeReference
import order.planning.PlannedTripPresenter

class PlannedTripPresenterTypeToken : TypeReference<PlannedTripPresenter>() {
}
