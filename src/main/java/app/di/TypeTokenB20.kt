/*
 * Carries nested OrderFacade.LastUsedContactsApi as its superclass type argument.
 */
package app.di

import order4.OrderFacade
import org.kodein.di.TypeReference

class TypeTokenB20 : TypeReference<OrderFacade.LastUsedContactsApi>()
