package app.di

import app.ride2.RecentAddressesProvider
import di.core.e0_2

/**
 * Fixes RecentAddressesProvider as the generic argument so it stays readable at runtime.
 */
class RecentAddressesProviderTypeToken : e0_2<RecentAddressesProvider>()
