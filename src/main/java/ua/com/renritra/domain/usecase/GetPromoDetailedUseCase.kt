/*
 * Exposes the promo section's detailed-event lookup as a one-parameter use case. Execute hands the
 * string parameter straight to getPromoEventDetails and returns that Single unchanged.
 */
package ua.com.renritra.domain.usecase

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.domain.usecase.base.UseCase

class GetPromoDetailedUseCase(private val promoSection: DataSource.PromoSection)
    : UseCase.SingleUseCaseWithParams<String, PromoEventDetailed> {

    override fun execute(param: String): Single<PromoEventDetailed>  {
        return promoSection.getPromoEventDetails(param)
    }
}
