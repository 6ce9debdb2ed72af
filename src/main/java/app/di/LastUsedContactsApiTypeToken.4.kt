package app.di

import order4.OrderFacade.LastUsedContactsApi
import org.kodein.type.TypeReference

/**
 * Kodein type token for [LastUsedContactsApi].
 */
public class LastUsedContactsApiTypeToken : TypeReference<LastUsedContactsApi>()
