/*
 * Carries nested OrderFacade.SessionApi as its superclass type argument.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenC50 : TypeReference<OrderFacade.SessionApi>()
