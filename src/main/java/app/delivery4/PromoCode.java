package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PromoCode {
    @e5.c_2("id")
    private String id;

    /**
     * Primitive int fields default to zero when absent, while min and max are boxed so absence
     * stays null.
     */
    @e5.c_2("number")
    private int number;

    @e5.c_2("type")
    private String type;

    @e5.c_2("amount")
    private int amount;

    @e5.c_2("discount")
    private int discount;

    /**
     * Null means no lower bound was sent; callers must unbox with care.
     */
    @e5.c_2("min")
    private Integer min;

    @e5.c_2("max")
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
