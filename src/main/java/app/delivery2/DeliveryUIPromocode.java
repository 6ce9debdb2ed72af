package app.delivery2;

/**
 * The promo code applied to a delivery fare, as the order screens show it: its code, the amount
 * it takes off (percent or fixed, by type), the cap and floor of the discount, the rides it is good
 * for and those left, the discount reached on this fare and the city it belongs to.
 */
public class DeliveryUIPromocode {
    private final String code;
    private final int amount;
    private final DiscountType type;
    private final int maxAmount;
    private final int minAmount;
    private final int numberOfRides;
    private final int usesLeft;
    private final Integer discount;
    private final int cityId;

    public DeliveryUIPromocode(String code, int amount, DiscountType type, int maxAmount, int minAmount,
                               int numberOfRides, int usesLeft, Integer discount, int cityId) {
        this.code = code;
        this.amount = amount;
        this.type = type;
        this.maxAmount = maxAmount;
        this.minAmount = minAmount;
        this.numberOfRides = numberOfRides;
        this.usesLeft = usesLeft;
        this.discount = discount;
        this.cityId = cityId;
    }

    public String getCode() { return code; }

    public int getAmount() { return amount; }

    public DiscountType getType() { return type; }

    public int getMaxAmount() { return maxAmount; }

    public int getMinAmount() { return minAmount; }

    public int getNumberOfRides() { return numberOfRides; }

    public int getUsesLeft() { return usesLeft; }

    public int getDiscount() { return discount != null ? discount : 0; }

    public int getCityId() { return cityId; }
}
