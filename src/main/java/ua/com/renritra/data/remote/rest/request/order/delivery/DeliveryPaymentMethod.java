/*
 * Payment method reference made of a type string and an id, set through setters and nested inside
 * DeliveryTipsRequest when serialized.
 */
package ua.com.renritra.data.remote.rest.request.order.delivery;

import com.google.gson.annotations.SerializedName;

public final class DeliveryPaymentMethod {

  @SerializedName("type")
  private String type;

  @SerializedName("id")
  private String id;

  public void setType(String type) {
    this.type = type;
  }

  public void setId(String id) {
    this.id = id;
  }
}
