/*
 * Type key for DropoffRecommendationApi; it supplies the first argument in PairServiceProvider.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class DropoffRecommendationApiKey : TypeReference<OrderFacade.DropoffRecommendationApi>()
