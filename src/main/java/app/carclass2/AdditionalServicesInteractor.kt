/*
 * Produces the additional services offered when creating an order, with each one's cost and
 * currency symbol filled in from ride conditions when those are available. A fixed local service
 * list is combined with a ride-conditions stream, and services are matched to conditions by uid
 * against condition name. The remote-config flag decides whether conditions are fetched at all. If
 * they are, the validity of the order draft chooses between cached and remote data.
 */
package app.carclass2

import app.order.ui.UiAdditionalService
import app.payment.model.AppRepository.AppSettingsRepository
import app.payment.model.CachePolicy
import ua.com.renritra.domain.util.Platform
import io.reactivex.rxjava3.core.Observable
import order4.OrderFacade.OrderCreationApi
import java.util.LinkedList
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.RideConditionDetails

class AdditionalServicesInteractor(
	private val platform: Platform,
	private val remoteConfigSection: AppSettingsRepository,
	private val createOrderSection: OrderCreationApi
) {

	/**
	 * combineLatest emits only after both sources have emitted. The service source emits once, so
	 * each conditions emission produces a newly priced list, and an error from either source ends
	 * the stream.
	 */
	fun getAdditionalServicesWithConditions(): Observable<List<UiAdditionalService>> {
		val additionalServiceSource = Observable.fromCallable { supplyAdditionalServices() }
		// The config flag and draft validity are read here, when this method is called, not when
		// the returned Observable is subscribed.
		val rideConditionSource = getRideConditions()
		return Observable.combineLatest(additionalServiceSource, rideConditionSource,
				{ additionalServices, rideConditions -> applyCostsToServices(additionalServices, rideConditions) }
		)
	}

	private fun supplyAdditionalServices(): LinkedList<UiAdditionalService> {
		return buildAdditionalServices()
	}

	private fun getRideConditions(): Observable<List<RideConditionDetails>> {
		val isEnabled = remoteConfigSection.isRideConditionsEnabled()
		if (!isEnabled) {
			// With conditions disabled, the empty list makes applyCostsToServices return the
			// services unpriced.
			return Observable.just(emptyList())
		}

		val isOrderDraftValid = createOrderSection.isOrderDraftValid
		// Only a valid draft may reuse session-cached conditions; otherwise the conditions are
		// always requested remotely.
		return if (isOrderDraftValid) {
			createOrderSection.getRideConditions(CachePolicy.SESSION_CACHE_OR_REMOTE).toObservable()
		} else {
			createOrderSection.getRideConditions(CachePolicy.REMOTE_ONLY).toObservable()
		}

	}

	private fun applyCostsToServices(
		services: LinkedList<UiAdditionalService>,
		conditions: List<RideConditionDetails>
	): List<UiAdditionalService> {
		// With no conditions, the same LinkedList is returned and every service keeps the cost and
		// currency defaults it was built with.
		if (conditions.isEmpty()) return services
		// A service whose uid has no condition gets cost 0f and an empty currency symbol. For
		// example, if only "baggage" has a condition with cost 50, baggage shows 50 and every
		// other service shows 0.
		return services.map { service ->
			service.copy(
				cost = conditions.getCost3(service.additionalServiceUid),
				currencySymbol = conditions.getCurrencySymbol2(service.additionalServiceUid)
			)
		}
	}

	/**
	 * The order here is the display order; no service starts selected, and baggage,
	 * animal and with_sign take a comment.
	 */
	private fun buildAdditionalServices(): LinkedList<UiAdditionalService> {
		val services = listOf(
			UiAdditionalService("non_smoker", platform.getString(R.string.orders_no_smoke)),
			UiAdditionalService("baggage", platform.getString(R.string.orders_luggage), commentEnable = true),
			UiAdditionalService("animal", platform.getString(R.string.orders_animal), selected = false, commentEnable = true),
			UiAdditionalService("conditioner", platform.getString(R.string.orders_conditioner)),
			UiAdditionalService("english_speaker", platform.getString(R.string.orders_english_speaker)),
			UiAdditionalService("with_sign", platform.getString(R.string.orders_meet_with_sign), selected = false, commentEnable = true),
			UiAdditionalService("silence", platform.getString(R.string.orders_unspeakable_driver))
		)
		// A new LinkedList is built on every call, so callers never share an instance.
		return LinkedList(services)
	}

	/**
	 * When several conditions share a name, find takes the first one; getCost3 resolves duplicates
	 * the same way.
	 */
	private fun List<RideConditionDetails>.getCurrencySymbol2(uid: String) = find { it.name == uid }?.currencySymbol ?: ""

	private fun List<RideConditionDetails>.getCost3(uid: String) = find { it.name == uid }?.cost ?: 0f
}
