/*
 * Works out the order time to show, falling back to a default when no time is given.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Single

import java.util.Date

import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.screen.flow.createorder.CreateOrderProvider
import ua.com.renritra.util.createDateWithPlusShiftInMinutes

class GetOrderTimeUseCase(private val createOrderProvider: CreateOrderProvider) : UseCase.SingleUseCaseWithParams<GetOrderTimeUseCase.Param, Date?> {

    /**
     * This is computed once when the use case is created, so the default does not move forward on
     * later calls.
     */
    private val defaultOrderTime = createDateWithPlusShiftInMinutes(15)

    private fun resolveOrderTime(param: Param): Date? {
        // Whether or not an order entity exists, the result is the given time when it is non-null,
        // otherwise `defaultOrderTime`.
        val currentOrderTime =
            if (createOrderProvider.provideOrderEntity() != null) {
                if (param.currentOrderTime != null) {
                    param.currentOrderTime
                } else {
                    defaultOrderTime
                }
            } else {
                param.currentOrderTime
            }

        return currentOrderTime ?: defaultOrderTime
    }

    override fun execute(param: Param): Single<Date?> {
        return Single.just(resolveOrderTime(param))
    }

    data class Param(
        val currentOrderTime: Date?
    )

}
