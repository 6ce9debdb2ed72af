/*
 * Lists the safety items for the order screen. The city settings decide whether Insurance comes
 * first, and the order's state decides whether ReportAccident follows Support.
 */
package delivery.flow

import app.address.SafetyItem
import app.home.CitySettingsSource
import app.order2.isProcessing
import app.order2.isWaitingForProcessing
import app.order.model.DeliveryActiveOrder
import io.reactivex.rxjava3.core.Single

class SafetyItemsUseCase (
    private val getCitySettingsUseCase : CitySettingsSource)  {

    private fun buildSafetyItems(isProcessingOrWaiting: Boolean, isInsuranceEnabled: Boolean): List<SafetyItem> =
        mutableListOf<SafetyItem>()
            .apply {

                if(isInsuranceEnabled)
                    add(SafetyItem.Insurance)

                // With insurance on and an order that is neither waiting nor processing, the list
                // is Insurance, Support, ReportAccident; a waiting order gets Insurance, Support.
                addAll(if (isProcessingOrWaiting) listOf(SafetyItem.Support)
                else listOf(SafetyItem.Support, SafetyItem.ReportAccident))
            }

    fun execute(param: Param): Single<List<SafetyItem>> {
        // A null order counts as not processing, so ReportAccident is included.
        val isProcessingOrWaiting = param.activeOrder?.run {
            isWaitingForProcessing || isProcessing
        } ?: false

        return getCitySettingsUseCase.execute().map {
            buildSafetyItems(isProcessingOrWaiting, it.isInsuranceEnabled)
        }
    }

    data class Param(val activeOrder: DeliveryActiveOrder?)
}
