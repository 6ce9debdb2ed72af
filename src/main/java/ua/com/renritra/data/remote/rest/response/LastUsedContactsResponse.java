/*
 * Wrapper for the list of last-used contacts; items is null, not empty, when the "items" key is
 * missing.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LastUsedContactsResponse {

  @SerializedName("items")
  private List<LastUsedContactItemResponse> items;

  public List<LastUsedContactItemResponse> getItems() {
    return items;
  }
}
