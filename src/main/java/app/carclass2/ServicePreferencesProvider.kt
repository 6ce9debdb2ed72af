/*
 * Turns the rider's stored ride preferences into service entries flagged as having info. Only
 * non_smoker and silence are recognised, always in that order whatever the stored order, and any
 * other stored value is ignored.
 */
package app.carclass2

import app.order.ui.UiAdditionalService
import app.payment.model.AppRepository.RiderRepository
import ua.com.renritra.domain.util.Platform
import ua.com.renritra.R

class ServicePreferencesProvider(private val platform: Platform, private val userSection: RiderRepository) {

    fun getPreferenceServices(): List<UiAdditionalService> {
        val target = userSection.getRidePreferences()
        val res = mutableListOf<UiAdditionalService>()
        with(res) {
            if (target.contains("non_smoker"))
                add(UiAdditionalService("non_smoker", platform.getString(R.string.orders_no_smoke), hasInfo = true))
            if (target.contains("silence"))
                add(UiAdditionalService("silence", platform.getString(R.string.orders_unspeakable_driver), hasInfo = true))
        }
        return res
    }
}
