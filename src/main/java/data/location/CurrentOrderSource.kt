/*
 * Exposes the state handler's pickup address stream unchanged, so subscribers get each address it
 * emits.
 */
package data.location

import app.payment.model.AppRepository
import address.Address2
import io.reactivex.rxjava3.core.Observable

class CurrentOrderSource(private val dataSection: AppRepository.StateHandler) {

    fun observeCurrentOrder(): Observable<Address2> = dataSection.observePickupAddress()
}
