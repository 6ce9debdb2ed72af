/*
 * Holds string values for the larger seat counts a car can be asked for, six or eight.
 */
package ua.com.renritra.domain.models.order.create;

public final class SeatsCount {

    public static final String SEATS_6 = "6";
    public static final String SEATS_8 = "8";
    public static final SeatsCount INSTANCE = new SeatsCount();

    private SeatsCount() {
    }
}
