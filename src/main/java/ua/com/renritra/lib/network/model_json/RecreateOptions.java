/*
 * Request payload for recreating an order: an extra cost and a driver-only flag. It has no
 * getters; only serialization reads the fields.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecreateOptions {

    @Expose
    @SerializedName("extra_cost")
    private double extraCost;

    @Expose
    @SerializedName("evrivel_driver_only")
    private boolean evrivelDriverOnly;

    public RecreateOptions(double extraCost, boolean evrivelDriverOnly) {
        this.extraCost = extraCost;
        this.evrivelDriverOnly = evrivelDriverOnly;
    }
}
