/*
 * Hands callers the location section's current-user address Observable unchanged, reading the
 * property afresh on each execute call.
 */
package ua.com.renritra.domain.usecase.location

import io.reactivex.Observable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.usecase.base.UseCase

class GetCurrentUserLocationAddressUpdateUseCase(
        private val dataSection: DataSource.LocationSection
) : UseCase.ObservableUseCase<Address> {

    override fun execute(): Observable<Address> = dataSection.lastCurrentUserAddressObservable
}
