/*
 * Loads the active-orders notification list for an optional order system and turns it into UI
 * notification models. The Param's order system goes to the notifications API, and each emitted
 * response list is mapped through NotificationMapper, which also gets the settings API.
 */
package app.ride2

import android.content.Context
import app.mapper.NotificationMapper
import app.order4.OrderSystem
import app.order.ui.UIEvrivelNotification
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade

class ActiveOrdersNotifications(
    private val context: Context,
    private val notificationSection: OrderFacade.OrderNotificationsApi,
    private val remoteConfigSection: OrderFacade.OrderSettingsApi
) {

    fun observeNotifications(param: Param): Single<List<UIEvrivelNotification>> {
        return buildNotifications(param.orderSystem)
    }

    private fun buildNotifications(orderSystem: OrderSystem?): Single<List<UIEvrivelNotification>> {
        // A new mapper is built on every call.
        val notificationMapper = NotificationMapper(context, remoteConfigSection)
        return notificationSection.getActiveOrdersNotificationsList(orderSystem)
            .map { responses -> notificationMapper.mapList(responses) }
    }

    data class Param(val orderSystem: OrderSystem?)
}
