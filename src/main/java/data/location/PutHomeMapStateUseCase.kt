/*
 * Hands a home screen state to the shared state handler in one synchronous call, with no checks or
 * transformation.
 */
package data.location

import app.payment.model.AppRepository
import app.maps.HomeScreenState

class PutHomeMapStateUseCase(private val locationSection: AppRepository.StateHandler) {

    fun saveLocation(params: HomeScreenState) {
        locationSection.setHomeScreenState(params)
    }
}
