/*
 * Type key for RecentAddressSource; it supplies the third AddressSuggestions argument in
 * ClientBundleProvider.
 */
package app.di

import app.address.suggest.RecentAddressSource
import org.kodein.di.TypeReference

internal class RecentAddressSourceKey : TypeReference<RecentAddressSource>()
