package app.delivery2;

import ul.DeliveryFareRoute;

/**
 * The cost of a delivery fare as the order screens show it: the extra cost asked on top (and the
 * one first offered), whether it goes to the door, the total, the amount the rider agreed to, the
 * city, the route, the currency with its symbol and the range the rider may pick a price from.
 */
public class DeliveryUICost {
    private final Integer extraCost;
    private final Integer initialExtraCost;
    private final boolean isToDoor;
    private final float totalCost;
    private final Integer agreedAmount;
    private final int cityId;
    private final DeliveryFareRoute route;
    private String currency = "";
    private String symbol = "";
    private int minPrice;
    private int maxPrice;

    public DeliveryUICost(Integer extraCost, Integer initialExtraCost, boolean isToDoor, float totalCost,
                          Integer agreedAmount, int cityId, DeliveryFareRoute route) {
        this.extraCost = extraCost;
        this.initialExtraCost = initialExtraCost;
        this.isToDoor = isToDoor;
        this.totalCost = totalCost;
        this.agreedAmount = agreedAmount;
        this.cityId = cityId;
        this.route = route;
        // Until a range is set the rider can pick only the total itself.
        this.minPrice = (int) totalCost;
        this.maxPrice = (int) totalCost;
    }

    public Integer getExtraCost() { return extraCost; }

    public Integer getInitialExtraCost() { return initialExtraCost; }

    public boolean isToDoor() { return isToDoor; }

    public float getTotalCost() { return totalCost; }

    public Integer getAgreedAmount() { return agreedAmount; }

    public int getCityId() { return cityId; }

    public DeliveryFareRoute getRoute() { return route; }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    public String getSymbol() { return symbol; }

    public String getCurrencySymbol() { return symbol; }

    public void setSymbol(String symbol) { this.symbol = symbol; }

    public int getMinPrice() { return minPrice; }

    public void setMinPrice(int minPrice) { this.minPrice = minPrice; }

    public int getMaxPrice() { return maxPrice; }

    public void setMaxPrice(int maxPrice) { this.maxPrice = maxPrice; }
}
