/*
 * Base Kodein type key for the nested OrderFacade.LastUsedContactsApi type.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class LastUsedContactsApiToken : TypeReference<OrderFacade.LastUsedContactsApi>()
