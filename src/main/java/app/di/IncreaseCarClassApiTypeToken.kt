package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A subclass of TypeToken keeps the nested OrderFacade.IncreaseCarClassApi as its type argument.
 */
public class IncreaseCarClassApiTypeToken : TypeToken<OrderFacade.IncreaseCarClassApi>()
