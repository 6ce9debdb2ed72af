package app.di

import di.core.TypeToken
import order.planning.PlannedTripPresenter

/**
 * A second token class for PlannedTripPresenter.
 */
class PlannedTripPresenterTypeTokenB : TypeToken<PlannedTripPresenter>() {
}
