/*
 * Captures RecentAddressesProvider as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.ride2.RecentAddressesProvider
import org.kodein.di.TypeReference

class RecentAddressesProviderTypeToken : TypeReference<RecentAddressesProvider>()
