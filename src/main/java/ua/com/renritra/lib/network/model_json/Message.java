/*
 * Reads the server's "Message" text. isSuccess reports success only when TextUtils.isEmpty finds
 * that text empty, so any message text marks a failure.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

public class Message {

    @Expose
    @SerializedName("Message")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return TextUtils.isEmpty(msg);
    }

}
