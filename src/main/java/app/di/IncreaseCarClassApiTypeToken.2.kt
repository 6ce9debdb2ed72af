package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Subclassing fixes the generic argument so the container can key bindings by the full type.
 */
class IncreaseCarClassApiTypeToken : TypeToken<OrderFacade.IncreaseCarClassApi>()
