package app.delivery2;

/**
 * A calculated delivery fare as the order screens show it: the fare id, its cost, the promo code
 * applied (or null) and the rider's debt; minOffset is the extra amount the rider added.
 */
public class DeliveryUIOrderCost {
    private final String fareId;
    private final DeliveryUICost cost;
    private final DeliveryUIPromocode discount;
    private final float debt;
    private Integer minOffset;
    private Integer recommendedOffset;

    public DeliveryUIOrderCost(String fareId, DeliveryUICost cost, DeliveryUIPromocode discount, float debt) {
        this.fareId = fareId;
        this.cost = cost;
        this.discount = discount;
        this.debt = debt;
    }

    public String getFareId() { return fareId; }

    public DeliveryUICost getCost() { return cost; }

    public DeliveryUIPromocode getDiscount() { return discount; }

    public float getDebt() { return debt; }

    public Integer getMinOffset() { return minOffset; }

    public void setMinOffset(Integer minOffset) { this.minOffset = minOffset; }

    /** The to-door surcharge the info screen shows over the fare (negative when the fare has it). */
    public Integer getRecommendedOffset() { return recommendedOffset; }

    public void setRecommendedOffset(Integer recommendedOffset) { this.recommendedOffset = recommendedOffset; }

    /** A copy with the same fare, cost, promo code, debt and offsets. */
    public DeliveryUIOrderCost copy() {
        DeliveryUIOrderCost copy = new DeliveryUIOrderCost(fareId, cost, discount, debt);
        copy.minOffset = minOffset;
        copy.recommendedOffset = recommendedOffset;
        return copy;
    }

    /** The total before the promo code and debt. */
    public int getPrice() { return (int) cost.getTotalCost(); }

    /** What the rider pays: the promo code taken off, the debt added. */
    public int getFinalPrice() { return CostCalculator.applyDiscount(getPrice(), discount, debt); }

    /** An extra cost on top of the fare means increased demand. */
    public boolean hasSurcharge() { return cost.getExtraCost() != null && cost.getExtraCost() > 0; }
}
