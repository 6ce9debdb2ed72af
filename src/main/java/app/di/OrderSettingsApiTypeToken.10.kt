package app.di

import order4.OrderApi
import di.core.e0_2

/**
 * Type token used to look up the order settings API binding.
 */
class OrderSettingsApiTypeToken : e0_2<OrderApi.OrderSettingsApi>()
