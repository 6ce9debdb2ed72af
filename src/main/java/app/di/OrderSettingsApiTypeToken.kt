/*
 * Captures the nested OrderFacade.OrderSettingsApi type as a reified Kodein key through
 * subclassing.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

internal class OrderSettingsApiTypeToken : TypeReference<OrderFacade.OrderSettingsApi>()
