/*
 * Immutable holder of donation amounts: three preset options and a maximum. They are set once in
 * the constructor and read through getters.
 */
package ua.com.renritra.domain.models;

public final class DonationConfig {

    private final int lowestDonationOption;
    private final int middleDonationOption;
    private final int highestDonationOption;
    private final int maxDonationAmount;

    /**
     * Stores the values as given, with no check that lowest ≤ middle ≤ highest or that the maximum
     * is at least the highest option. For example, (10, 50, 20, 5) is kept unchanged.
     */
    public DonationConfig(
            int lowestDonationOption,
            int middleDonationOption,
            int highestDonationOption,
            int maxDonationAmount
    ) {
        this.lowestDonationOption = lowestDonationOption;
        this.middleDonationOption = middleDonationOption;
        this.highestDonationOption = highestDonationOption;
        this.maxDonationAmount = maxDonationAmount;
    }

    public int getHighestDonationOption() {
        return highestDonationOption;
    }

    public int getLowestDonationOption() {
        return lowestDonationOption;
    }

    public int getMaxDonationAmount() {
        return maxDonationAmount;
    }

    public int getMiddleDonationOption() {
        return middleDonationOption;
    }
}
