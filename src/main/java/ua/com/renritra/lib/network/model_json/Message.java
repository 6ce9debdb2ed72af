package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

public class Message {

    @uc
    @ue(a = "Message")
    private String msg;

    public String getMsg() {
        return msg;
    }

    /**
     * An empty or missing Message counts as success; any text is treated as an error.
     */
    public boolean isSuccess() {
        return TextUtils.isEmpty(msg);
    }

}
