/*
 * Notification for rating a trip's order, passing 4 to EvrivelNotification.
 */
package ua.com.renritra.domain.models.notification

import app.order4.OrderSystem
import ua.com.renritra.domain.models.order.Route
import java.util.Date

/**
 * tripRate defaults to null but comes before required parameters, so callers who omit it must pass
 * the later arguments by name.
 */
data class EvrivelRateTripNotification(val orderUid: String,
                                     val route: Route,
                                     val creationTime: Date,
                                     val tripRate: Float? = null,
                                     val driverName: String?,
                                     val createdAt: Date,
                                     val userName: String?,
                                     val orderSystem: OrderSystem?) : EvrivelNotification(4)
