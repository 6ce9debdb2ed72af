package app.deeplink

import app.address.UIAddress
import app.maps.HomeScreenState
import app.order.ui2.RoutePointShort
import app.order4.OrderAction
import app.order4.OrderSystem

/**
 * The screen that hosts deeplink handling (DeeplinkHandler.setCallback; StoriesFragment finds it
 * as its activity): it opens what a link points at and gives the handler the current pickup and
 * route.
 */
interface StoriesHost {
    val uiAddress: UIAddress?
    val route: HomeScreenState

    fun openPromocode(promocode: String)
    fun openOrderStatus(orderUid: String, action: OrderAction?, orderSystem: OrderSystem)
    fun openShare(shareUid: String)
    fun openCallbackUrl(url: String)
    fun openPromoContent(contentId: String)
    fun openStory(storiesCardId: String, url: String)
    fun openOrderByUid(orderUid: String)
    fun openDonateScreen()
    fun openOrdersScreen()
    fun openNotificationCenter()
    fun openPromocodesScreen()
    fun openReferralScreen()
    fun startSettingsProfile()
    fun showEmptyAddressError()
    fun setPickupAddress(address: RoutePointShort)
    fun setDropoffAddress(address: RoutePointShort)
    fun startCreateOrderFlowFromDeeplinking(addresses: List<UIAddress>)
}
