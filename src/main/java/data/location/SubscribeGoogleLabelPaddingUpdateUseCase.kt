/*
 * Passes the state handler's map padding stream through unchanged, so subscribers see every
 * padding value that is set.
 */
package data.location

import app.payment.model.AppRepository
import app.maps.GoogleMapPadding
import io.reactivex.rxjava3.core.Observable

class SubscribeGoogleLabelPaddingUpdateUseCase(private val dataSection: AppRepository.StateHandler) {

    fun observeLocations(): Observable<GoogleMapPadding> = dataSection.observeMapPadding()
}
