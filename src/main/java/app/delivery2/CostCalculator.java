/*
 * Computes a cost in two steps: when a promocode is given, its discount is subtracted, with the
 * result floored at zero. The absolute value of a fee, truncated to int, is then added.
 */
package app.delivery2;

public final class CostCalculator {

    /**
     * Example: value 100 with a PERCENTAGE code whose discount is 30 and max amount 20 gives 80;
     * add -5.9 then adds 5, giving 85.
     */
    public static final int applyDiscount(int value, DeliveryUIPromocode promocode, float add) {
        int discount = promocode != null ? promocode.getMaxAmount() : 0;
        if (promocode != null) {
            value = subtractDiscount(value, promocode, discount);
        }
        return addFee(value, add);
    }

    private static final int subtractDiscount(int value, DeliveryUIPromocode promocode, int discount) {
        int delta;
        if (isPercentage(promocode.getType())) {
            // percentage discounts are capped by the promocode's maximum amount
            delta = promocode.getDiscount() <= discount ? promocode.getDiscount() : discount;
        } else {
            // Any non-percentage type uses the fixed amount and ignores the maximum.
            delta = promocode.getAmount();
        }
        // A discount larger than the value, such as 10 minus 25, yields 0 instead of a negative
        // cost.
        return Math.max(0, value - delta);
    }

    private static final int addFee(int value, float add) {
        return value + ((int) Math.abs(add));
    }

    private static final boolean isPercentage(DiscountType type) {
        return type == DiscountType.PERCENTAGE;
    }
}
