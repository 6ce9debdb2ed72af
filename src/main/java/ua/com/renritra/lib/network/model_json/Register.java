/*
 * Registration request body with every field final and set once by the constructor. city_id and
 * locale_code are sent as strings here, while Profile holds the same keys as ints.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Register {

    /**
     * These capitalized labels differ from the lowercase JSON keys below, so they are not the
     * serialized names.
     */
    public static final String PASSWORD = "Password";
    public static final String PHONE = "Phone";
    public static final String EMAIL = "Email";

    @Expose
    @SerializedName("email")
    private final String email;

    @Expose
    @SerializedName("first_name")
    private final String first_name;

    @Expose
    @SerializedName("phone")
    private final String phone;

    @Expose
    @SerializedName("password")
    private final String password;

    /**
     * Sent as a separate field; this class does not compare it with password.
     */
    @Expose
    @SerializedName("confirm_password")
    private final String confirmPassword;

    @Expose
    @SerializedName("city_id")
    private final String city_id;

    @Expose
    @SerializedName("locale_code")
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
