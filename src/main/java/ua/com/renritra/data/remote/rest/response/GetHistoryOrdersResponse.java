/*
 * One page of order history as parsed by Gson, with the overall, completed and canceled counts,
 * the page's items and cursor-based paging data.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.renritra.domain.models.order.gateway.OrderHistoryResponseItem;

public final class GetHistoryOrdersResponse {

  @SerializedName("total")
  private int total;

  @SerializedName("completed")
  private int completed;

  @SerializedName("canceled")
  private int canceled;

  /**
   * The item type comes from the domain gateway package, not from the same-named class in this
   * response package, and the list is null rather than empty when the key is absent.
   */
  @SerializedName("items")
  private List<OrderHistoryResponseItem> items;

  /**
   * This is a primitive int, so a missing key reads as 0; getHasMoreItems tells whether another
   * page follows.
   */
  @SerializedName("next_cursor")
  private int nextCursor;

  @SerializedName("has_more_items")
  private boolean hasMoreItems;

  public boolean getHasMoreItems() {
    return hasMoreItems;
  }

  public int getCanceled() {
    return canceled;
  }

  public int getCompleted() {
    return completed;
  }

  public List<OrderHistoryResponseItem> getItems() {
    return items;
  }

  public int getNextCursor() {
    return nextCursor;
  }

  public int getTotal() {
    return total;
  }
}
