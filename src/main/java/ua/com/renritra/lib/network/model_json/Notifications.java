package ua.com.renritra.lib.network.model_json;

import java.util.ArrayList;
import java.util.List;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * hasMoreItems is a boxed Boolean and may be null if the key is missing.
 */
public class Notifications {
    @uc
    @ue(a = "has_more_items")
    private Boolean hasMoreItems;
    @uc
    @ue(a = "items")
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
