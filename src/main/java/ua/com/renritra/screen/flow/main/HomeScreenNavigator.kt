/*
 * Declares the callbacks the home screen calls on its host. They cover showing an active order by
 * uid, updating the unread-event and unused-promo counters, opening the notification center, side
 * bar and city list, and reacting to clicks on route points and bookmarked places. The click
 * handlers pass the views to share along with a root transition name.
 */
package ua.com.renritra.screen.flow.main

import android.view.View
import address.Address2
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem

interface HomeScreenNavigator {

    fun showActiveOrder(orderUid: String)

    var isNeedShowActiveOrder: Boolean

    fun updateUnreadEventsCount(unreadEventsCount: Int)

    fun updateUnusedPromoCount(unusedPromoCount: Int)

    fun openNotificationCenter()

    fun openSideBar()

    /**
     * isFromMainScreen defaults to true, so callers on the home screen can leave it out.
     */
    fun clickEntrance(sharedViews: List<View>, rootViewTransitionName: String, startRoutePoint: Address2, isFromMainScreen: Boolean = true)

    fun clickFinishDestinationPoint(sharedViews: List<View>, rootViewTransitionName: String)

    fun clickStartDestinationPoint(sharedViews: List<View>, rootViewTransitionName: String)

    fun clickStartDestinationPointNoAddress(sharedViews: List<View>, rootViewTransitionName: String)

    fun showCityList()

    fun onBookmarkPlaceSelected(destinationPlaceItem: DestinationPlaceItem)
}
