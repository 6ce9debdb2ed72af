/*
 * Fetches one detailed promo event by id through the promo gateway. It returns a Single with
 * ioToMainSingle applied, which the caller must subscribe to and dispose.
 */
package ua.com.renritra.screen.promo

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Single
import app.promo.bridge.PromoSectionGateway
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

@StabilityInferred(parameters = 0)
class PromoEventViewModel(
    private val getPromoDetailedUseCase: PromoSectionGateway
) : RiderBaseViewModel() {

    fun getPromoEvent(promoId: String): Single<PromoEventDetailed> {
        return getPromoDetailedUseCase.getPromoEvent(promoId)
            .ioToMainSingle()
    }

}
