/*
 * One past order parsed by Gson from history JSON, covering its id, status, route, cost, driver,
 * vehicle, rating, payment method, times, promo and order system. The getters return the parsed
 * objects themselves, so callers share the same instances.
 */
package ua.com.renritra.data.remote.rest.response;

import order.OrderCost;
import payments.OrderPaymentMethod;
import app.gateway2.RouteGateway;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ua.com.renritra.domain.models.order.gateway.ActiveOrderPromo;
import ua.com.renritra.domain.models.order.history.DriverHistoryResponse;
import ua.com.renritra.domain.models.order.history.VehicleHistoryResponse;

public final class OrderHistoryResponseItem {

  /**
   * Gson fills this Date using whatever date handling is registered on the Gson instance that does
   * the parsing.
   */
  @SerializedName("created_at")
  private Date createdAt;

  @SerializedName("id")
  private String id;

  @SerializedName("status")
  private String status;

  @SerializedName("route")
  private RouteGateway route;

  @SerializedName("cost")
  private OrderCost cost;

  @SerializedName("driver")
  private DriverHistoryResponse driver;

  /**
   * This is a primitive float, so a missing rating becomes 0.0f and cannot be told apart from an
   * explicit zero.
   */
  @SerializedName("rating")
  private float rating;

  @SerializedName("payment_method")
  private OrderPaymentMethod paymentMethod;

  @SerializedName("pickup_time")
  private Date pickupTime;

  /**
   * Mapped from the "promo_code" key even though the field and getter say discount; it is null
   * when the key is absent.
   */
  @SerializedName("promo_code")
  private ActiveOrderPromo discount;

  @SerializedName("vehicle")
  private VehicleHistoryResponse vehicle;

  @SerializedName("order_system")
  private String orderSystem;

  public OrderCost getCost() {
    return cost;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public ActiveOrderPromo getDiscount() {
    return discount;
  }

  public DriverHistoryResponse getDriver() {
    return driver;
  }

  public String getId() {
    return id;
  }

  public String getOrderSystem() {
    return orderSystem;
  }

  public OrderPaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  public Date getPickupTime() {
    return pickupTime;
  }

  public float getRating() {
    return rating;
  }

  public RouteGateway getRoute() {
    return route;
  }

  public String getStatus() {
    return status;
  }

}
