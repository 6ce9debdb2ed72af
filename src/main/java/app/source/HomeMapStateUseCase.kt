/*
 * Passes the StateHandler's home screen state stream to subscribers unchanged through getUpdates.
 */
package app.source

import app.maps.HomeScreenState
import app.payment.model.AppRepository.StateHandler
import io.reactivex.rxjava3.core.Observable

class HomeMapStateUseCase(private val dataSection: StateHandler) {

    fun getUpdates(): Observable<HomeScreenState> = dataSection.observeHomeScreenState()
}
