package app.di

import app.address.suggest.RecentAddressSource
import di.core.TypeToken

/**
 * Type token for RecentAddressSource, the type that SingleWrapperProvider builds.
 */
class RecentAddressSourceTypeToken : TypeToken<RecentAddressSource>() {
}
