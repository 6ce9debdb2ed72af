package app.di

import app.ride2.RecentAddressesProvider
import di.core.TypeToken

/**
 * Type token that keys the RecentAddressesProvider binding.
 */
class RecentAddressesProviderTypeToken2 : TypeToken<RecentAddressesProvider>() {
}
