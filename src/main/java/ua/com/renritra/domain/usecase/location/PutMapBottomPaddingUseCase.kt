/*
 * Forwards a map bottom padding integer to the location section synchronously; no range check is
 * made, so negatives pass through.
 */
package ua.com.renritra.domain.usecase.location

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class PutMapBottomPaddingUseCase(
        private val locationSection: DataSource.LocationSection
) : UseCase.VoidUseCaseWithParams<Int> {

    override fun execute(params: Int) {
        locationSection.onMapBottomPaddingUpdated(params)
    }
}
