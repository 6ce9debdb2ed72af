package app.di

import di.core.TypeToken
import order4.OrderFacade.OrderSettingsApi

// Type token for OrderSettingsApi.
class SourceTypeRef : TypeToken<OrderSettingsApi?>()
