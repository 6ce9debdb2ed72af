package ua.com.renritra.lib.features.rate_order;

import java.io.Serializable;

/**
 * The type Rate.
 */
public class Rate implements Serializable {
    /**
     * The message and rating are fixed when the object is built, so a Rate can be passed around or
     * serialized without changing.
     */
    private final String msg;
    private final int rating;

    /**
     * Instantiates a new Rate.
     *
     * @param msg    the msg
     * @param rating the rating
     */
    public Rate(String msg, int rating) {
        this.msg = msg;
        this.rating = rating;
    }

    /**
     * Gets msg.
     *
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Gets rating.
     *
     * @return the rating
     */
    public int getRating() {
        return rating;
    }
}
