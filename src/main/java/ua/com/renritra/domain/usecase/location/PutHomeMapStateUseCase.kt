/*
 * Forwards a home map state integer to the location section synchronously, without checking its
 * value or range.
 */
package ua.com.renritra.domain.usecase.location

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class PutHomeMapStateUseCase(
        private val locationSection: DataSource.LocationSection
) : UseCase.VoidUseCaseWithParams<Int> {

    override fun execute(params: Int) {
        locationSection.onHomeMapStateUpdated(params)
    }
}
