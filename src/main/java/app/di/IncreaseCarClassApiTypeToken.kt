/*
 * Captures the nested OrderFacade.IncreaseCarClassApi type as a runtime Kodein type key.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

public class IncreaseCarClassApiTypeToken : TypeReference<OrderFacade.IncreaseCarClassApi>()
