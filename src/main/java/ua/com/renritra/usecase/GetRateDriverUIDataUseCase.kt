/*
 * Provides the rate-driver screen content as a fixed list: the driver header followed by rating
 * tips.
 */
package ua.com.renritra.usecase

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.screen.ratedriver.RateDriverItem

class GetRateDriverUIDataUseCase(val remoteConfigSection: DataSource.RemoteConfigSection) :
    UseCase.SingleUseCase<List<RateDriverItem>> {

    override fun execute(): Single<List<RateDriverItem>> =
        Single.fromCallable {
            listOf(
                RateDriverItem.DRIVER_HEADER,
                RateDriverItem.RATING_TIPS
                 )
        }
}
