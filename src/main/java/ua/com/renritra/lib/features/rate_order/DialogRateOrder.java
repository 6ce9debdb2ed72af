package ua.com.renritra.lib.features.rate_order;

import android.content.Context;

import java.io.Serializable;

import ua.com.renritra.lib.network.model_json.Order;

/**
 * Save data from order what data need to show in rate order.
 */
public class DialogRateOrder implements Serializable {
    /**
     * A snapshot of the order taken at construction, so the dialog does not depend on the Order
     * object staying unchanged.
     */
    final String route;
    final String time;
    final int iconId;
    final int position;
    final float rating;

    /**
     * Instantiates a new Dialog rate order.
     *
     * @param order    the order
     * @param position the position
     * @param ctx      the ctx
     */
    public DialogRateOrder(Order order, int position, Context ctx) {
        this.route = order.getFormattedRoute();
        this.time = order.getFormattedFeedTime(ctx);
        // Only the icon half of the status pair is kept; the cast assumes the second element is an
        // Integer resource id.
        this.iconId = (Integer) order.parseStatus().retrieveTitleAndIcon().second;
        // The caller's position is passed through unchanged and is not checked here.
        this.position = position;
        this.rating = order.getRating();
    }

    /**
     * Gets route.
     *
     * @return the route
     */
    public String getRoute() {
        return route;
    }

    /**
     * Gets time.
     *
     * @return the time
     */
    public String getTime() {
        return time;
    }

    /**
     * Gets icon id.
     *
     * @return the icon id
     */
    public int getIconId() {
        return iconId;
    }

    /**
     * Gets position.
     *
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Gets rating.
     *
     * @return the rating
     */
    public float getRating() {
        return rating;
    }
}
