/*
 * Serializable cost range with high and low bounds and a currency, read from JSON and editable
 * through setters. Nothing here checks that costLow is at most costHigh.
 */
package ua.com.renritra.lib.network.model_json;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendedCost implements Serializable {

    @Expose
    @SerializedName("cost_high")
    private int costHigh;

    @Expose
    @SerializedName("cost_low")
    private int costLow;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * The high bound comes first: new RecommendedCost(120, 80, c) sets costHigh 120 and costLow
     * 80.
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
