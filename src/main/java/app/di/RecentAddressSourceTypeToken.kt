/*
 * Kodein type reference capturing RecentAddressSource; SuggestionsProviderProvider uses it for
 * getRecentOrdersUseCase.
 */
package app.di

import app.address.suggest.RecentAddressSource
import org.kodein.di.TypeReference

public class RecentAddressSourceTypeToken : TypeReference<RecentAddressSource>()
