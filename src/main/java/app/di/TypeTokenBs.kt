/*
 * Carries nested OrderFacade.ProductApi as its superclass type argument.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenBs : TypeReference<OrderFacade.ProductApi>()
