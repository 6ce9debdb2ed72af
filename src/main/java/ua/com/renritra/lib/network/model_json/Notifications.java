/*
 * Gson target for one page of notifications. items starts as an empty list and stays empty if the
 * key is missing, while hasMoreItems is a Boolean that stays null in that case.
 */
package ua.com.renritra.lib.network.model_json;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications {
    @Expose
    @SerializedName("has_more_items")
    private Boolean hasMoreItems;
    @Expose
    @SerializedName("items")
    private List<Notification> items = new ArrayList<>();

    public Notifications() {
    }

    public List<Notification> getItems() {
        return items;
    }

    public Boolean getHasMoreItems() {
        return hasMoreItems;
    }
}
