package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A subclass of TypeToken keeps the nested OrderFacade.OrderSettingsApi as its type argument.
 */
public class OrderSettingsApiTypeToken : TypeToken<OrderFacade.OrderSettingsApi>()
