package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key class for DropoffRecommendationApi; PairServiceProvider's first argument uses it.
 */
internal class DropoffRecommendationApiKey : TypeToken<OrderFacade.DropoffRecommendationApi>()
