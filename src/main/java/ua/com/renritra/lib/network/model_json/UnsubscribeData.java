package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.JsonField;
import ua.com.evrivel.internal.JsonName;

/**
 * Request body holding a single "token" field. The value is fixed at construction and cannot be
 * changed afterwards.
 */
public class UnsubscribeData {

    @JsonName(value = "token")
    @JsonField
    private final String token;

    public UnsubscribeData(String token) {
        this.token = token;
    }

}
