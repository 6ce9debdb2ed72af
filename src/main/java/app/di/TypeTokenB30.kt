/*
 * Carries nested OrderFacade.PromoEventsApi as its superclass type argument.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenB30 : TypeReference<OrderFacade.PromoEventsApi>()
