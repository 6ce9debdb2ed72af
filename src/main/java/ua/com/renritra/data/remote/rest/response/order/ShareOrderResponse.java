/*
 * Reply to an order share request; it carries only the share id string the server returns.
 */
package ua.com.renritra.data.remote.rest.response.order;

import com.google.gson.annotations.SerializedName;

public final class ShareOrderResponse {

  @SerializedName("share_id")
  private String shareId;

  public String getShareId() {
    return shareId;
  }
}
