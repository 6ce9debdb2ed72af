/*
 * Body for cancelling a delivery order, made of a reason string and a driver-awareness flag;
 * callers fill both through setters before Gson serializes it.
 */
package ua.com.renritra.data.remote.rest.request.order.delivery;

import com.google.gson.annotations.SerializedName;

public final class CancelDeliveryOrderRequest {

  @SerializedName("reason")
  private String reason;

  @SerializedName("driver_awareness")
  private boolean driverAwareness;

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setDriverAwareness(boolean driverAwareness) {
    this.driverAwareness = driverAwareness;
  }
}
