package ua.com.renritra.lib.network.model_json;

import java.io.Serializable;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Price range the server suggests for a trip; costLow and costHigh are whole amounts in the given
 * currency.
 */
public class RecommendedCost implements Serializable {

    @uc
    @ue(a = "cost_high")
    private int costHigh;

    @uc
    @ue(a = "cost_low")
    private int costLow;

    @uc
    @ue(a = "currency")
    private String currency;

    /**
     * The constructor takes the high value first, so swapping the arguments reverses the range.
     */
    public RecommendedCost(int costHigh, int costLow, String currency) {
        this.costHigh = costHigh;
        this.costLow = costLow;
        this.currency = currency;
    }

    public int getCostHigh() {
        return costHigh;
    }

    public void setCostHigh(int costHigh) {
        this.costHigh = costHigh;
    }

    public int getCostLow() {
        return costLow;
    }

    public void setCostLow(int costLow) {
        this.costLow = costLow;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
