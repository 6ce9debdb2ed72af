/*
 * Cost breakdown for one order estimate parsed by Gson, covering price, currency, product type,
 * provider, route lengths and surge multiplier; only cost and currency symbol have getters.
 */
package ua.com.renritra.data.remote.rest.response.order;

import com.google.gson.annotations.SerializedName;

public final class OrderCostInfoResponse {

  /**
   * This is a primitive float, so a missing "cost" key yields 0.0f and cannot be told apart from
   * an explicit zero.
   */
  @SerializedName("cost")
  private float cost;

  @SerializedName("currency_code")
  private String currencyCode;

  @SerializedName("currency_symbol")
  private String currencySymbol;

  @SerializedName("product_type")
  private String productType;

  @SerializedName("provider")
  private String provider;

  @SerializedName("route_length")
  private float routeLength;

  @SerializedName("route_suburban_length")
  private float routeSuburbanLength;

  @SerializedName("surge_multiplier")
  private float surgeMultiplier;

  public float getCost() {
    return cost;
  }

  public String getCurrencySymbol() {
    return currencySymbol;
  }
}
