/*
 * Carries nested OrderFacade.OrderSettingsApi as its superclass type argument.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenC00 : TypeReference<OrderFacade.OrderSettingsApi>()
