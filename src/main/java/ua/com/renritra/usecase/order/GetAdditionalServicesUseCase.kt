/*
 * Builds the list of extra ride services offered on an order, pairing a fixed set of seven
 * services with costs taken from ride conditions. The defaults are built once per subscription,
 * and each emission of the ride-conditions stream yields a new priced copy of them. Remote config
 * and the order section's cached state decide whether conditions are skipped, read from the
 * session cache or fetched remotely. If the remote fetch is needed, subscribers see the unpriced
 * defaults first and a priced list after.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.LinkedList
import ua.com.renritra.R
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.RideConditionDetails
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.Platform
import ua.com.renritra.models.UIAdditionalService

class GetAdditionalServicesUseCase(
        private val platform: Platform,
        private val remoteConfigSection: DataSource.RemoteConfigSection,
        private val createOrderSection: DataSource.CreateOrderSection
) : UseCase.ObservableUseCase<List<UIAdditionalService>> {

    override fun execute(): Observable<List<UIAdditionalService>> {
        // Because the defaults source emits only once, the output emits once per ride-conditions
        // emission. An empty conditions list returns the defaults unchanged, so their cost is
        // whatever UIAdditionalService defaults it to.
        return Observable.combineLatest(
                Observable.fromCallable(this::defaultServices),
                rideConditions(),
                BiFunction<LinkedList<UIAdditionalService>, List<RideConditionDetails>, List<UIAdditionalService>> { services, details ->
                    if (details.isEmpty()) services
                    else services.map { it.copy(cost = findCost(details, it.additionalServiceUid)) }
                }
        )
    }

    private fun findCost(list: List<RideConditionDetails>, name: String): Float {
        // The condition's name is matched against the service uid, and the first match wins. A
        // service with no matching condition, say "silence" when only "baggage" is priced, gets a
        // cost of 0f.
        return list.firstOrNull { it.name == name }?.cost ?: 0f
    }

    /**
     * There are three cases. When remote config disables ride conditions, a single empty list is
     * emitted. When the order section already has conditions, they come from the session cache or
     * remote. Otherwise they are fetched remotely, with an empty list emitted first so the
     * defaults show before the fetch finishes.
     */
    private fun rideConditions(): Observable<List<RideConditionDetails>> = when {
        !remoteConfigSection.areRideConditionsEnabled() -> Observable.just(emptyList())
        createOrderSection.hasRideConditions() -> {
            createOrderSection.getRideConditions(DataFetchingPolicy.SESSION_CACHE_OR_REMOTE).toObservable()
        }
        else -> createOrderSection.getRideConditions(DataFetchingPolicy.REMOTE_ONLY).toObservable()
                .startWith(emptyList<RideConditionDetails>())
    }

    /**
     * The entries appear to the user in this order. "animal" and "with_sign" start selected, and
     * "baggage", "animal" and "with_sign" allow a comment.
     */
    private fun defaultServices(): LinkedList<UIAdditionalService> {
        return LinkedList(listOf(
                UIAdditionalService(
                        additionalServiceUid = "non_smoker",
                        name = platform.getString(R.string.orders_no_smoke)
                ),
                UIAdditionalService(
                        additionalServiceUid = "baggage",
                        name = platform.getString(R.string.orders_luggage),
                        commentEnable = true
                ),
                UIAdditionalService(
                        additionalServiceUid = "animal",
                        name = platform.getString(R.string.orders_animal),
                        selected = true,
                        commentEnable = true
                ),
                UIAdditionalService(
                        additionalServiceUid = "conditioner",
                        name = platform.getString(R.string.orders_conditioner)
                ),
                UIAdditionalService(
                        additionalServiceUid = "english_speaker",
                        name = platform.getString(R.string.orders_english_speaker)
                ),
                UIAdditionalService(
                        additionalServiceUid = "with_sign",
                        name = platform.getString(R.string.orders_meet_with_sign),
                        selected = true,
                        commentEnable = true
                ),
                UIAdditionalService(
                        additionalServiceUid = "silence",
                        name = platform.getString(R.string.orders_unspeakable_driver)
                )
        ))
    }

}
