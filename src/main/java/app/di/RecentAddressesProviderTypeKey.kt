/*
 * Captures the RecentAddressesProvider type as a Kodein generic type reference.
 */
package app.di

import app.ride2.RecentAddressesProvider
import org.kodein.di.TypeReference

class RecentAddressesProviderTypeKey : TypeReference<RecentAddressesProvider>()
