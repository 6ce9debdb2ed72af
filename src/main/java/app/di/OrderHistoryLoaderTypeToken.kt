package app.di

import app.ride2.OrderHistoryLoader
import di.core.TypeToken

/**
 * Type token for OrderHistoryLoader, the type that SixPartServiceProvider builds.
 */
class OrderHistoryLoaderTypeToken : TypeToken<OrderHistoryLoader>() {
}
