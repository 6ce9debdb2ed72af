/*
 * Carries OrderFacade.OrderCreationApi, the same type as TypeTokenAs and TypeTokenBr.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenC20 : TypeReference<OrderFacade.OrderCreationApi>()
