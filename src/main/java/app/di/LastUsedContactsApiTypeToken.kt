package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Key type token for the nested OrderFacade.LastUsedContactsApi binding in this module.
 */
internal class LastUsedContactsApiTypeToken : e0_2<OrderFacade.LastUsedContactsApi>()
