/*
 * Tariff list reply that wraps the available Product entries; getProducts returns null if the
 * "products" key is absent.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.renritra.domain.models.order.create.Product;

public final class TariffsResponse {

  @SerializedName("products")
  private List<Product> products;

  public List<Product> getProducts() {
    return products;
  }
}
