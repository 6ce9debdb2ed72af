/*
 * Emits the to-door delivery fare from the city settings as a DeliveryMoney, paired with the text
 * read from getCurrentCurrencySymbolUseCase.userName.
 */
package delivery.flow

import app.home.CitySettingsSource
import app.home.GetCurrentCurrencySymbolUseCase
import ul.DeliveryMoney
import io.reactivex.rxjava3.core.Single

class ToDoorSurchargeUseCase (
    private val getCitySettingsUseCase: CitySettingsSource,
    private val getCurrentCurrencySymbolUseCase: GetCurrentCurrencySymbolUseCase
) {

    fun execute(): Single<DeliveryMoney> = getCitySettingsUseCase.execute()
            .map {
                // A null userName still yields an amount, because orEmpty replaces it.
                DeliveryMoney(
                    it.deliveryDoorFare,
                    getCurrentCurrencySymbolUseCase.userName.orEmpty()
                )
            }
}
