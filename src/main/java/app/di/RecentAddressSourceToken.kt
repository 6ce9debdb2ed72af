package app.di

import app.address.suggest.RecentAddressSource
import di.core.TypeToken

/**
 * Captures RecentAddressSource as a reified type key for container lookups.
 */
internal class RecentAddressSourceToken : TypeToken<RecentAddressSource>()
