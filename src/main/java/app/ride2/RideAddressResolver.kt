/*
 * Builds the pickup and dropoff addresses for a ride as one list, pickup first, on the io
 * scheduler. Each route point is classified: coordinates of exactly 0,0 mean no point, a blank
 * address name triggers a reverse-geocode lookup whose first match is mapped, and otherwise the
 * point is mapped locally using the rider's city id. A pickup comes either from its route point or
 * from a ready UI address in Param. Both results are then stamped with the geocode address type
 * before being returned.
 */
package app.ride2

import address.Address2
import app.geo2.GetAddressDetailsUseCase
import app.geo2.GetAddressesNearestUseCase
import app.mapper2.GeocodePointMapper
import io.reactivex.rxjava3.core.Single
import app.mapper5.AddressMapper
import app.address.UIAddress
import app.payment.model.AppRepository
import app.order.ui2.RoutePointShort
import app.repository.SchedulerProvider
import app.map.markers.firstItemOf

class RideAddressResolver(
        private val getAddressUseCase: GetAddressDetailsUseCase,
        private val userSection: AppRepository.RiderRepository) {

    fun resolveAddresses(param: Param): Single<List<UIAddress>> {
        // zip emits only when both sources succeed; an error from either fails the whole list.
        return Single.zip<UIAddress, UIAddress, List<UIAddress>>(
                if (param.pickupRoutePointShortAddress != null) {
                    getPickupAddressFromRoutePointShort(
                            param.pickupRoutePointShortAddress,
                            param.lastUserLocation
                    )
                } else {
                    // With no pickup route point, pickupUiAddress is required; a null here
                    // surfaces as an error from the Single rather than a throw at call time.
                    Single.fromCallable { param.pickupUiAddress!! }
                },
                getDropoffAddress(param.dropoffAddress),
                {
                    // This mutates the address objects in place, including a pickupUiAddress or
                    // lastUserLocation supplied by the caller and the empty stub dropoff.
                    addressPickup: UIAddress, addressDropoff: UIAddress ->
                    addressPickup.addressData.aType = ADDR_TYPE_GEOCODE
                    addressDropoff.addressData.aType = ADDR_TYPE_GEOCODE
                    arrayListOf(addressPickup, addressDropoff)
                })
                .subscribeOn(SchedulerProvider.io())
    }

    private fun getDropoffAddress(routePoint: RoutePointShort): Single<UIAddress> {
        // A dropoff at 0,0 becomes an empty stub address, so a ride with no destination still
        // yields two entries.
        return when {
            (routePoint.lat == 0.0 && routePoint.lng == 0.0) ->
                Single.just(getEmptyAddress())
            routePoint.addressName.isEmpty() -> getRemoteAddress(
                    routePoint
            )
            else -> Single.just(getLocalAddress(routePoint))
        }
    }

    private fun getPickupAddressFromRoutePointShort(
            routePoint: RoutePointShort,
            lastUserLocation: UIAddress?): Single<UIAddress> {
        return when {
            (routePoint.lat == 0.0 && routePoint.lng == 0.0) ->
                Single.fromCallable { lastUserLocation!! }
            routePoint.addressName.isEmpty() ->
                getRemoteAddress(routePoint)
            else -> Single.just(getLocalAddress(routePoint))
        }
    }

    private fun getRemoteAddress(
            routePoint: RoutePointShort): Single<UIAddress> {
        // Only the first match is used; an empty result makes first() throw inside map, which the
        // Single emits as an error.
        return getAddressUseCase.getAddressDetails(
                GetAddressesNearestUseCase.Param(
                        routePoint.lat,
                        routePoint.lng)
        )
                .map { it.first() }.map { mapLocalAddress(it) }
    }

    private fun getEmptyAddress(): UIAddress {
        return UIAddress(
                "",
                addressData = UIAddress.AddressExtra(
                        UIAddress.AddressType.EMPTY_STUB_ADDRESS_TYPE
                )
        )
    }

    private fun getLocalAddress(routePoint: RoutePointShort): UIAddress {
        // Local mapping goes through a geocode point tagged with the rider's current city id, then
        // through the UI address mapper.
        return AddressMapper().map(GeocodePointMapper(userSection.getUserCityIdValue()).map(routePoint))
    }

    private fun mapLocalAddress(address: Address2): UIAddress {
        return AddressMapper().map(address)
    }

    /**
     * Equality and hashing cover all four fields, so two Params built from equal values compare
     * equal.
     */
    class Param(
            val pickupRoutePointShortAddress: RoutePointShort?,
            val dropoffAddress: RoutePointShort,
            val lastUserLocation: UIAddress?,
            val pickupUiAddress: UIAddress?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (pickupRoutePointShortAddress != other.pickupRoutePointShortAddress) return false
            if (dropoffAddress != other.dropoffAddress) return false
            if (lastUserLocation != other.lastUserLocation) return false
            if (pickupUiAddress != other.pickupUiAddress) return false

            return true
        }

        /**
         * Null fields contribute 0, and each step multiplies by 31 before adding the next field's
         * hash.
         */
        override fun hashCode(): Int {
            var result = pickupRoutePointShortAddress?.hashCode() ?: 0
            result = 31 * result + dropoffAddress.hashCode()
            result = 31 * result + (lastUserLocation?.hashCode() ?: 0)
            result = 31 * result + (pickupUiAddress?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Param(pickupRoutePointShortAddress=$pickupRoutePointShortAddress, dropoffAddress=$dropoffAddress, lastUserLocation=$lastUserLocation, pickupUiAddress=$pickupUiAddress)"
        }
    }

    /**
     * Same result as resolveAddresses; it just delegates.
     */
    fun resolve(param: Param): Single<List<UIAddress>> = resolveAddresses(param)

    companion object {
        private const val ADDR_TYPE_GEOCODE = "geocode"
    }
}
