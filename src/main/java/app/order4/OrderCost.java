/*
 * Holds a price read by Gson from the cost, currency and currency_symbol keys. A missing cost
 * reads as 0, and currency has no getter.
 */
package app.order4;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class OrderCost {
    @SerializedName("cost")
    private float cost;

    @SerializedName("currency")
    private String currency;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    public final float getCost() {
        return this.cost;
    }

    public final String getCurrencySymbol() {
        return this.currencySymbol;
    }
}
