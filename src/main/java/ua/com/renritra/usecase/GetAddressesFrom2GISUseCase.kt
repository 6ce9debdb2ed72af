/*
 * Resolves a trip's pickup and dropoff route points into UI addresses and returns them together as
 * one list. Each point takes one of three paths. A point at 0,0 uses a fallback. A point with
 * coordinates but no name is reverse-geocoded through getAddressUseCase. A named point is mapped
 * locally using the user's city id. Both lookups run in parallel through zip, subscribed on the IO
 * scheduler, and either failure fails the whole result.
 */
package ua.com.renritra.usecase

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.usecase.map.GetAddressesUseCase
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.mapper.map.RoutePointShortToAddressMapper
import ua.com.renritra.models.mapper.map.UiAddressMapper
import ua.com.renritra.models.orderdetails.UiRoute
import ua.com.renritra.screen.flow.map.v2.util.filterFirstAddress

class GetAddressesFrom2GISUseCase(
    private val getAddressUseCase: GetAddressesUseCase,
    private val userSection: DataSource.UserSection
) : UseCase.SingleUseCaseWithParams<GetAddressesFrom2GISUseCase.Param, List<UIAddress>> {

    override fun execute(param: Param): Single<List<UIAddress>> = getAddressesForRoutes(param)

    private fun getAddressesForRoutes(param: Param): Single<List<UIAddress>> {
        @Suppress("UnnecessaryParentheses")
        return Single
            .zip(
                resolveRoutePoint(param.pickupAddress, param.lastUserLocation),
                resolveRoutePointOrEmpty(param.dropoffAddress),
                // both resolved points are marked as geocoded
                BiFunction<UIAddress, UIAddress, List<UIAddress>> { addressPickup, addressDropoff ->
                    addressPickup.addressData.aType = "geocode"
                    addressDropoff.addressData.aType = "geocode"
                    // The list always has two entries, pickup at index 0 and dropoff at index 1,
                    // even when the dropoff is the empty stub, which is also stamped.
                    arrayListOf(addressPickup, addressDropoff)
                }
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * The city id is read from userSection on every call, so a changed city affects the next
     * resolution.
     */
    private fun getLocalAddress(rps: UiRoute.RoutePointShort): UIAddress =
        UiAddressMapper().map(RoutePointShortToAddressMapper(userSection.getUserCityIdValue()).map(rps))

    private fun resolveRoutePoint(rps: UiRoute.RoutePointShort, address: UIAddress?): Single<UIAddress> = when {
        // A point at 0,0 counts as unset; pickup then falls back to the last known user location,
        // and a missing one is emitted as an error.
        rps.lat == 0.0 && rps.lng == 0.0 -> address?.let { Single.just(it) }
            ?: Single.error<UIAddress>(IllegalStateException("No last known user location"))
        // Coordinates without a name trigger a network reverse-geocode by lat/lng instead of local
        // mapping.
        rps.addressName.isEmpty() -> geocodeAddress(rps)
        else -> Single.just(getLocalAddress(rps))
    }

    /**
     * Unlike the pickup path, an unset dropoff never errors and becomes an empty stub address.
     */
    private fun resolveRoutePointOrEmpty(rps: UiRoute.RoutePointShort): Single<UIAddress> = when {
        rps.lat == 0.0 && rps.lng == 0.0 -> Single.just(getEmptyAddress())
        rps.addressName.isEmpty() -> geocodeAddress(rps)
        else -> Single.just(getLocalAddress(rps))
    }

    /**
     * Only the first geocoding result is used. If filterFirstAddress yields null, the non-null
     * assertion throws inside map, and the Single fails with that exception.
     */
    private fun geocodeAddress(point: UiRoute.RoutePointShort): Single<UIAddress> = getAddressUseCase
        .execute(GetAddressesUseCase.Param(point.lat, point.lng))
        .map(::filterFirstAddress)
        .map { UiAddressMapper().map(it!!) }

    private fun getEmptyAddress(): UIAddress = UIAddress(
        name = "",
        addressData = UIAddress.AddressExtra(
            addressType = UIAddress.AddressType.EMPTY_STUB_ADDRESS_TYPE
        )
    )


    data class Param(
        val pickupAddress: UiRoute.RoutePointShort,
        val dropoffAddress: UiRoute.RoutePointShort,
        val lastUserLocation: UIAddress?
    )
}
