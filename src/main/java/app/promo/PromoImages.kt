/*
 * Joins the order state's base URL with the promo images path and the image id.
 */
package app.promo

import app.di4.OrderScreenView

object PromoImages {
  fun buildImageUrl(imageId: String, localDataProvider: OrderScreenView): String =
    "${localDataProvider.orderState.appBaseUrl}/api/v1/promocontent/images/$imageId"
}
