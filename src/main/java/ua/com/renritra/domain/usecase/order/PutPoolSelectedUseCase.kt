/*
 * Passes the pool-selected flag straight to the create-order data source and returns what
 * setPoolSelectedObservable returns.
 */
package ua.com.renritra.domain.usecase.order

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class PutPoolSelectedUseCase(
    private val locationSection: DataSource.CreateOrderSection
) : UseCase.VoidUseCaseWithParams<Boolean> {


    override fun execute(params: Boolean) =
        locationSection.setPoolSelectedObservable(params)


}
