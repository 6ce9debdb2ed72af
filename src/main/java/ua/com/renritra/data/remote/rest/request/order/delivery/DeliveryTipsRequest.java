/*
 * Tip request body that pairs an integer amount with a nested DeliveryPaymentMethod; callers fill
 * both through setters before Gson turns it into JSON.
 */
package ua.com.renritra.data.remote.rest.request.order.delivery;

import com.google.gson.annotations.SerializedName;

public final class DeliveryTipsRequest {

  @SerializedName("amount")
  private int amount;

  @SerializedName("payment_method")
  private DeliveryPaymentMethod paymentMethod;

  public void setAmount(int amount) {
    this.amount = amount;
  }

  public void setPaymentMethod(DeliveryPaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }
}
