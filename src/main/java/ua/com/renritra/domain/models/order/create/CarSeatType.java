/*
 * Holds string keys for the child car seat kinds that can be requested.
 */
package ua.com.renritra.domain.models.order.create;

public final class CarSeatType {
    public static final String BOOSTER = "booster";
    public static final String FORWARD_FACING = "forward_facing";
    public static final CarSeatType INSTANCE = new CarSeatType();

    private CarSeatType() {
    }
}
