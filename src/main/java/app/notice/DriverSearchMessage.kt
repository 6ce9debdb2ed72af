/*
 * Notice card with the driver-search icon, showing driverName as the title and text as a two-line,
 * high-priority description.
 */
package app.notice

import app.order4.OrderSystem
import app.di2.DrawableIds
import app.ui.popup.Priority

class DriverSearchMessage(private val text: String, private val driverName: String, val orderId: String, private val driverId: String, val orderSystem: OrderSystem) : NoticeCard(
    DrawableIds.ic_push_driver_search,
    mainText = driverName,
    descriptionText = text,
    maxLines = 2,
    priority = Priority.HIGH,
)
