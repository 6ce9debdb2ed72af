package app.di

import app.ride2.RecentAddressesProvider
import di.core.TypeToken

/**
 * Injection key under which RecentAddressesProvider is bound and looked up.
 */
class RecentAddressesProviderTypeKey : TypeToken<RecentAddressesProvider>()
