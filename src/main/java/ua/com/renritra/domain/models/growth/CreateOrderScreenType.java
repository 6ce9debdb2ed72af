/*
 * String keys for the two create-order screen variants, XML and Compose. The private constructor
 * makes INSTANCE the only object.
 */
package ua.com.renritra.domain.models.growth;

public final class CreateOrderScreenType {

    public static final CreateOrderScreenType INSTANCE = new CreateOrderScreenType();

    public static final String XML = "create_order_screen_type_xml";
    public static final String COMPOSE = "create_order_screen_type_compose";

    private CreateOrderScreenType() {
    }
}
