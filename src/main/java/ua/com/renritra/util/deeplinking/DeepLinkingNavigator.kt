/*
 * Screens and a location lookup that DeepLinkingManager calls. Implementers are held weakly, so
 * something else must keep them alive while links are processed.
 */
package ua.com.renritra.util.deeplinking

import ua.com.renritra.models.UIAddress

interface DeepLinkingNavigator {

    fun startHistory()
    fun startSettingsProfile()
    fun startOrderDetailsActivity(orderUid: String)
    fun startNotificationCenter()
    fun startPromocodes()
    fun startPromoDetails(id: String)
    fun startAddPromoCode(promo: String)
    fun startCreateOrderFlowFromDeeplinking(addresses: List<UIAddress>)
    fun startRenteDexActivity(orderUid: String)

    fun parseDeepLinkAfterUserLocationFound()
    fun getUserLocation(): UIAddress?
}
