/*
 * Loads the wallet balance from the payment repository under the cache policy the caller puts in
 * Param, and returns the repository's Single as is.
 */
package app.payment.usecases

import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import payment2.WalletBalance

class PolicyLoader(private val paymentSection: AppRepository.PaymentRepository) {

    fun loadByPolicy(param: Param): Single<WalletBalance> = paymentSection.getWalletBalance(param.policy)

    data class Param(
        val policy: CachePolicy
    )
}
