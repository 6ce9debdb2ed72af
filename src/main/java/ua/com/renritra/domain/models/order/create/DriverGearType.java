/*
 * Holds string keys for the transmission a driver must handle, either automatic or manual.
 */
package ua.com.renritra.domain.models.order.create;

public final class DriverGearType {
    public static final String AUTO_GEAR = "auto";
    public static final String MANUAL_GEAR = "manual";
    public static final DriverGearType INSTANCE = new DriverGearType();

    private DriverGearType() {
    }
}
