package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade.OrderSettingsApi

// Type token for OrderSettingsApi.
class SourceTypeRef : TypeReference<OrderSettingsApi>()
