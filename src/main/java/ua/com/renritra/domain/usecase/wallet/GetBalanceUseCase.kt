/*
 * Reads the balance from the payment section using the DataFetchingPolicy carried in Param, so the
 * caller chooses where the value comes from; the resulting Single is returned unchanged.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class GetBalanceUseCase(private val paymentSection: DataSource.PaymentSection) : UseCase.SingleUseCaseWithParams<GetBalanceUseCase.Param, Double> {
    override fun execute(param: GetBalanceUseCase.Param): Single<Double> {
        return paymentSection.getBalance(param.policy)
    }

    data class Param(val policy: DataFetchingPolicy)
}
