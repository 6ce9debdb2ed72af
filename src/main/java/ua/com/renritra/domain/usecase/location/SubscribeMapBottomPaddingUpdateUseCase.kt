/*
 * Returns the location section's map bottom padding Observable as is; PutMapBottomPaddingUseCase
 * hands padding values to the same section type.
 */
package ua.com.renritra.domain.usecase.location

import io.reactivex.Observable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SubscribeMapBottomPaddingUpdateUseCase(
        private val dataSection: DataSource.LocationSection
) : UseCase.ObservableUseCase<Int> {

    override fun execute(): Observable<Int> = dataSection.mapBottomPaddingObservable
}
