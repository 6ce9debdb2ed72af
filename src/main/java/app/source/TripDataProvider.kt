package app.source

import app.maps.HomeScreenState
import app.payment.model.AppRepository.StateHandler
import io.reactivex.rxjava3.core.q_2

class TripDataProvider(private val dataSection: StateHandler) {

    /**
     * Exposes the state stream directly; every subscriber gets whatever homeScreenState emits.
     */
    fun getUpdates(): q_2<HomeScreenState> = dataSection.homeScreenState
}
