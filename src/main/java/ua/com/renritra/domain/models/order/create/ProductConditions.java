/*
 * Holds the keys naming the kinds of condition a product can carry: transmission, seats, car seat
 * type and delivery type.
 */
package ua.com.renritra.domain.models.order.create;

public final class ProductConditions {

    public static final String TRANSMISSION_TYPE = "transmission_type";
    public static final String SEATS_EXTRA_SERVICE = "seats";
    public static final String CAR_SEAT_TYPE = "car_seat_type";
    public static final String DELIVERY_TYPE = "delivery_type";
    public static final ProductConditions INSTANCE = new ProductConditions();

    private ProductConditions() {
    }
}
