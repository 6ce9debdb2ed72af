/*
 * Returns the location section's create-order state Observable of integers as is, so subscribers
 * see whatever values the section emits.
 */
package ua.com.renritra.domain.usecase.location

import io.reactivex.Observable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SubscribeCreateOrderStateUpdateUseCase(
        private val dataSection: DataSource.LocationSection
) : UseCase.ObservableUseCase<Int> {

    override fun execute(): Observable<Int> = dataSection.createOrderStateObservable
}
