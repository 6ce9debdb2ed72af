/*
 * Holds string keys for optional ride extras as static constants on a class that cannot be
 * instantiated from outside.
 */
package ua.com.renritra.domain.models.order.create;

public final class AdditionalServices {
    public static final String CONDITIONER_ADDITIONAL_SERVICE = "conditioner";
    public static final String BAGGAGE_ADDITIONAL_SERVICE = "baggage";
    public static final String NON_SMOKER_ADDITIONAL_SERVICE = "non_smoker";
    public static final String WITH_SIGN_ADDITIONAL_SERVICE = "with_sign";
    public static final String ENGLISH_SPEAKER_ADDITIONAL_SERVICE = "english_speaker";
    public static final String ANIMAL_ADDITIONAL_SERVICE = "animal";
    public static final String SILENCE_ADDITIONAL_SERVICE = "silence";

    public static final String COURIER_DELIVERY_ADDITIONAL_SERVICE = "courier_delivery";
    /**
     * INSTANCE is the only object the private constructor allows, but the constants are static, so
     * callers reach them without it.
     */
    public static final AdditionalServices INSTANCE = new AdditionalServices();

    private AdditionalServices() {
    }
}
