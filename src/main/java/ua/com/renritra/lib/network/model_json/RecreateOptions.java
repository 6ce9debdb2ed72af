package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Request options used when an order is re-created, optionally with a higher price.
 */
public class RecreateOptions {

    @uc
    @ue(a = "extra_cost")
    private double extraCost;

    @uc
    @ue(a = "evrivel_driver_only")
    private boolean evrivelDriverOnly;

    public RecreateOptions(double extraCost, boolean evrivelDriverOnly) {
        this.extraCost = extraCost;
        this.evrivelDriverOnly = evrivelDriverOnly;
    }
}
