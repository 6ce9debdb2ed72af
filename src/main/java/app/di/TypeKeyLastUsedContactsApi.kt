/*
 * Captures the nested OrderFacade.LastUsedContactsApi as a Kodein type key.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyLastUsedContactsApi : TypeReference<OrderFacade.LastUsedContactsApi>()
