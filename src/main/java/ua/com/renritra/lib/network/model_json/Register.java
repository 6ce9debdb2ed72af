package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Registration request body; all fields are final and sent exactly as given.
 */
public class Register {

    public static final String PASSWORD = "Password";
    public static final String PHONE = "Phone";
    public static final String EMAIL = "Email";

    @uc
    @ue(a = "email")
    private final String email;

    @uc
    @ue(a = "first_name")
    private final String first_name;

    @uc
    @ue(a = "phone")
    private final String phone;

    @uc
    @ue(a = "password")
    private final String password;

    @uc
    @ue(a = "confirm_password")
    private final String confirmPassword;

    /**
     * City and locale are sent as strings here, while Profile stores them as ints.
     */
    @uc
    @ue(a = "city_id")
    private final String city_id;

    @uc
    @ue(a = "locale_code")
    private final String locale_code;

    public Register(String email, String first_name, String phone, String password, String confirmPassword, String city_id, String locale_code) {
        this.email = email;
        this.first_name = first_name;
        this.phone = phone;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.city_id = city_id;
        this.locale_code = locale_code;
    }
}
