package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A subclass of TypeToken keeps the nested OrderFacade.LastUsedContactsApi as its type argument.
 */
public class LastUsedContactsApiTypeToken : TypeToken<OrderFacade.LastUsedContactsApi>()
