/*
 * Fare estimate reply holding the estimate request id, the fare id, an optional promo discount and
 * a nested OrderCostInfoResponse with the price details.
 */
package ua.com.renritra.data.remote.rest.response.order;

import com.google.gson.annotations.SerializedName;

import ua.com.renritra.domain.models.order.gateway.ActiveOrderPromo;

public final class OrderEstimatesResponse {

  @SerializedName("estimate_request_id")
  private String estimateRequestId;

  @SerializedName("fare_id")
  private String fareId;

  /**
   * Mapped from the "promo_discount" key; it is null when that key is absent or holds JSON null.
   */
  @SerializedName("promo_discount")
  private ActiveOrderPromo activeOrderPromo;

  @SerializedName("order_cost_info")
  private OrderCostInfoResponse orderCostInfo;

  public ActiveOrderPromo getActiveOrderPromo() {
    return activeOrderPromo;
  }

  public String getFareId() {
    return fareId;
  }

  public OrderCostInfoResponse getOrderCostInfo() {
    return orderCostInfo;
  }
}
