package app.di

import app.address.suggest.RecentAddressSource
import di.core.TypeToken

/**
 * Key class for RecentAddressSource; ClientBundleProvider's third argument uses it.
 */
internal class RecentAddressSourceKey : TypeToken<RecentAddressSource>()
