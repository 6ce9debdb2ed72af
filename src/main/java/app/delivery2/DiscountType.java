/*
 * Two discount kinds; CostCalculator treats PERCENTAGE specially and every other value as a fixed
 * amount.
 */
package app.delivery2;

public enum DiscountType {
    FIXED,
    PERCENTAGE
}
