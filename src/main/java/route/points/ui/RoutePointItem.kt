/*
 * Sealed set of route rows: a top, bottom or center address, or several center addresses grouped
 * together.
 */
package route.points.ui

import address.Address2

sealed class RoutePointItem {

    class TopItem(val address: Address2) : RoutePointItem()
    class BottomItem(val address: Address2) : RoutePointItem()
    class CenterItem(val address: Address2) : RoutePointItem()
    class CenterListItem(val addresses: List<Address2>) : RoutePointItem()
}
