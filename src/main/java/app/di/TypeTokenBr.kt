/*
 * Carries OrderFacade.OrderCreationApi, the same type as TypeTokenAs and TypeTokenC20.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenBr : TypeReference<OrderFacade.OrderCreationApi>()
