package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * The subclass fixes the nested OrderFacade.LastUsedContactsApi as its type argument.
 */
class TypeTokenB20 : e0_2<OrderFacade.LastUsedContactsApi>()
