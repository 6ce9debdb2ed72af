package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Request body carrying just the email address for a password reset.
 */
public class ResetPassEmail {

    @uc
    @ue(a = "email")
    private String email;

    public ResetPassEmail(String email) {
        this.email = email;
    }
}
