package app.di

import app.ride2.OrderHistoryLoader
import di.core.e0_2

/**
 * Type token used to look up the OrderHistoryLoader binding.
 */
class OrderHistoryLoaderTypeToken : e0_2<OrderHistoryLoader>()
