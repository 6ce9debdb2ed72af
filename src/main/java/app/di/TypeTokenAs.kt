/*
 * Carries nested OrderFacade.OrderCreationApi, the same type as TypeTokenBr and TypeTokenC20.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenAs : TypeReference<OrderFacade.OrderCreationApi>()
