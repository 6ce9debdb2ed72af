package app.di

import di.core.TypeToken
import order.planning.PlannedTripPresenter

/**
 * Type token that keys the PlannedTripPresenter binding.
 */
class PlannedTripPresenterTypeToken : TypeToken<PlannedTripPresenter>() {
}
