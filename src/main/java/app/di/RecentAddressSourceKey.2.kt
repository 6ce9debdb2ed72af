package app.di

import app.address.suggest.RecentAddressSource
import di.core.TypeToken

/**
 * Type key under which the injector resolves the RecentAddressSource binding.
 */
class RecentAddressSourceKey : TypeToken<RecentAddressSource>()
