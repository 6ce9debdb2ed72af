/*
 * Supplies the fixed rate-driver screen rows, driver header then rating tips, as a Single that
 * builds the list on subscription.
 */
package app.ride2

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.screen.ratedriver.RateDriverItem

class RateDriverItemsProvider(private val remoteConfigSection: AppRepository.AppSettingsRepository) {

    fun getRateDriverItems() = Single.fromCallable { rateDriverItems() }

    private fun rateDriverItems() = listOf(
            RateDriverItem.DRIVER_HEADER,
            RateDriverItem.RATING_TIPS
    )
}
