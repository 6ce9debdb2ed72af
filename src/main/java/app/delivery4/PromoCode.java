/*
 * Gson-mapped promo code with an id, a number, a type string and integer amount and discount
 * values, plus optional min and max values. Every value is set only by deserialization and read
 * through getters; nothing here applies the discount or compares against min and max.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PromoCode {
    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("number")
    private int number;

    @com.google.gson.annotations.SerializedName("type")
    private String type;

    @com.google.gson.annotations.SerializedName("amount")
    private int amount;

    @com.google.gson.annotations.SerializedName("discount")
    private int discount;

    /**
     * Min and max are boxed Integers, so an absent or null JSON value stays null rather than
     * becoming 0 as number, amount and discount would.
     */
    @com.google.gson.annotations.SerializedName("min")
    private Integer min;

    @com.google.gson.annotations.SerializedName("max")
    private Integer max;

    public PromoCode() {
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getDiscount() {
        return this.discount;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getMax() {
        return this.max;
    }

    public final Integer getMin() {
        return this.min;
    }

    public final int getNumber() {
        return this.number;
    }

    public final String getType() {
        return this.type;
    }
}
