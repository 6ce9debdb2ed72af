/*
 * Builds the promo wallet from three requests: the personal promo code, the list of promo codes
 * and the promo-enabled flag. Single.zip subscribes to all three and emits only after each one
 * succeeds. An error from any one of them fails the whole result.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.wallet.PromoWallet
import ua.com.renritra.domain.models.wallet.SelfPromoCode
import ua.com.renritra.domain.models.wallet.gateway.PromoCode
import ua.com.renritra.domain.usecase.base.UseCase

class GetPromoWalletUseCase(
    private val paymentSection: DataSource.PaymentSection,
    private val productSection: DataSource.ProductSection
) : UseCase.SingleUseCase<PromoWallet> {

    override fun execute(): Single<PromoWallet> = buildPromoWallet()

    /**
     * The order of the zip arguments must match PromoWalletAssembler's parameters. subscribeOn
     * moves all three upstream subscriptions onto the io scheduler.
     */
    private fun buildPromoWallet(): Single<PromoWallet> =
        Single.zip(fetchPersonalPromoCode(), fetchPromoCodes(), fetchPromoEnabled(), PromoWalletAssembler)
            .subscribeOn(Schedulers.io())

    private fun fetchPromoCodes(): Single<List<PromoCode>> = paymentSection.getPromoCodes()

    private fun fetchPersonalPromoCode(): Single<SelfPromoCode> = paymentSection.getPersonalPromoCode()

    private fun fetchPromoEnabled(): Single<Boolean> = productSection.isPromoEnabled()

    private object PromoWalletAssembler : Function3<SelfPromoCode, List<PromoCode>, Boolean, PromoWallet> {
        override fun apply(selfPromoCode: SelfPromoCode,
                           promoCodes: List<PromoCode>,
                           promoEnabled: Boolean): PromoWallet {
            return PromoWallet(selfPromoCode, promoCodes, promoEnabled)
        }
    }
}
