/*
 * Fetches drop-off recommendations for a latitude and longitude from the remote source and maps
 * the recommendation list in the response into domain models, with no caching in this class.
 */
package app.preferences

import app.di4.OrderComponent
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.address.DropoffRecommendation
import ua.com.renritra.domain.models.address.DropoffRecommendationsResponse
import ua.com.renritra.domain.models.mapper.DropoffRecommendationResponseMapper

/**
 * Управление рекомендациями мест высадки.
 */
class DropoffRecommendationsRepository(
  repositoryProvider: OrderComponent
) : BasePresenter(repositoryProvider), OrderFacade.DropoffRecommendationApi {

  /**
   * Получение рекомендаций мест высадки для текущей локации.
   */
  override fun getDropoffRecommendations(
    latitude: Double,
    longitude: Double,
  ): Single<List<DropoffRecommendation>> {
    return getRemote().getDropoffRecommendations(latitude, longitude)
      .map(this::mapDropoffRecommendations)
  }

  private fun mapDropoffRecommendations(response: DropoffRecommendationsResponse): List<DropoffRecommendation> {
    // A new mapper is built for each response, and only the recommendations field of the response
    // is used.
    return DropoffRecommendationResponseMapper().mapList(response.recommendations)
  }
}
