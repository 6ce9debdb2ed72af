/*
 * Gson-serialized body for a delivery fare estimate, holding pickup and dropoff route points, a
 * door flag and the payment method under snake_case JSON keys.
 */
package ua.com.renritra.data.remote.rest.request;

import com.google.gson.annotations.SerializedName;

import delivery.DeliveryFarePaymentMethod;
import ul.DeliveryRoutePoint;

public final class DeliveryFareEstimateRequest {

  @SerializedName("pickup_point")
  private DeliveryRoutePoint pickupPoint;

  @SerializedName("dropoff_point")
  private DeliveryRoutePoint dropoffPoint;

  @SerializedName("door")
  private boolean toDoor;

  @SerializedName("payment_method")
  private DeliveryFarePaymentMethod paymentMethod;

}
