/*
 * Combines the current user with invite statistics into one UIPromocodeInfo. The user is fetched
 * first, because the statistics request needs the user's cityId. The same user is then zipped with
 * the response to fill gender and uid.
 */
package app.promocode

import app.city2.User
import app.payment.model.AppRepository.PaymentRepository
import app.payment.model.AppRepository.RiderRepository
import app.wallet2.InviteStatistics
import app.wallet2.PromocodeInfo
import app.wallet2.UIPromocodeInfo
import io.reactivex.rxjava3.core.Single
import payment2.InviteStatisticsResponse

class PromocodeInfoUseCase(private val paymentSection: PaymentRepository,
                           private val userSection: RiderRepository) {

    fun getPromocodeInfo(): Single<UIPromocodeInfo> {
        val getUserRequest = userSection.getMe()
        // getUserRequest is used both by the flatMap chain and by zipWith. Each subscription to
        // the result therefore subscribes to getMe twice.
        return getUserRequest
            .flatMap { loadInviteStatistics(it) }
            .zipWith(getUserRequest, { response, user -> toPromocodeInfo(response, user) })
    }

    private fun loadInviteStatistics(user: User): Single<InviteStatisticsResponse> {
        return paymentSection.getInviteStatistics(user.cityId)
    }

    private fun toPromocodeInfo(response: InviteStatisticsResponse, user: User): UIPromocodeInfo {
        // Missing totals default to 0 and a missing invite promocode becomes an empty string. A
        // missing changed flag defaults to true, not false.
        val statistics = InviteStatistics(response.totalDiscountAmount ?: 0, response.invitePromocodeActivations ?: 0)
        val promocodeInfo = PromocodeInfo(response.invitePromocode ?: "", response.isInvitePromocodeChanged ?: true)
        return UIPromocodeInfo(statistics, promocodeInfo, user.gender, response.currencySymbol, user.uid)
    }
}
