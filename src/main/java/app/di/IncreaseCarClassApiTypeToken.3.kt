package app.di

import order4.OrderFacade.IncreaseCarClassApi
import org.kodein.type.TypeReference

/**
 * Kodein type token for [IncreaseCarClassApi].
 */
public class IncreaseCarClassApiTypeToken : TypeReference<IncreaseCarClassApi>()
