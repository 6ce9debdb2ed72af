/*
 * Second token naming PlannedTripPresenter, the same type as PlannedTripPresenterTypeToken.
 */
package app.di

import org.kodein.di.TypeReference
import order.planning.PlannedTripPresenter

class PlannedTripPresenterTypeTokenB : TypeReference<PlannedTripPresenter>() {
}
