/*
 * Builds the help options for a ride. Insurance comes first when the city settings enable it, then
 * support, with accident reporting added only when the active order is neither processing nor
 * waiting for processing. getSafetyItems reads the order state at call time, then maps the city
 * settings Single into the list.
 */
package app.carclass2

import app.city2.CitySettings
import app.home.CitySettingsSource
import app.order.ui.HelpOption
import app.payment.model.AppRepository.AppSettingsRepository
import app.ride.support.isProcessing
import app.ride.support.isWaitingForProcessing
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class SafetyItemsProvider(
	private val remoteConfigSection: AppSettingsRepository,
	private val getCitySettingsUseCase: CitySettingsSource
) {

	private fun buildSafetyItemsForCity(isProcessingOrWaiting: Boolean, citySettings: CitySettings): List<HelpOption> =
		buildSafetyItems3(isProcessingOrWaiting, citySettings.isInsuranceEnabled)

	fun getSafetyItems(param: Param): Single<List<HelpOption>> {
		val active = param.activeOrder
		// The elvis operators bind tighter than ||, so each check falls back to false on its own.
		// A null order therefore counts as not processing.
		val isProcessingOrWaiting = active?.isWaitingForProcessing() ?: false || active?.isProcessing() ?: false
		return getCitySettingsUseCase.execute()
				.map { settings -> buildSafetyItemsForCity(isProcessingOrWaiting, settings) }
	}

	private fun buildSafetyItems3(isProcessingOrWaiting: Boolean, insuranceEnabled: Boolean): List<HelpOption> {
		val items = mutableListOf<HelpOption>()
		if (insuranceEnabled) {
			items.add(HelpOption.Insurance)
		}
		// With insurance enabled and a processing order, the result is [Insurance, Support]. With
		// insurance disabled and no order, it is [Support, ReportAccident].
		val tail = if (isProcessingOrWaiting) {
			listOf(HelpOption.Support)
		} else {
			listOf(HelpOption.Support, HelpOption.ReportAccident)
		}
		items.addAll(tail)
		return items
	}

	data class Param(val activeOrder: RideHailingActiveOrder?)
}
