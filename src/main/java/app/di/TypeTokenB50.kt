/*
 * Carries nested OrderFacade.IncreaseCarClassApi as its superclass type argument.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenB50 : TypeReference<OrderFacade.IncreaseCarClassApi>()
