/*
 * A Kodein type reference that captures AccountApi as its generic argument.
 */
package app.di

import network.AccountApi
import org.kodein.di.TypeReference

internal class CurrencyTypeToken : TypeReference<AccountApi>()
