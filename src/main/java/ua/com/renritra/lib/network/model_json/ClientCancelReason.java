/*
 * Holds a client's cancellation reason and comment for JSON output under the keys
 * client_cancel_reason and cancel_comment. There are no getters, so the values are only read
 * through Gson's field reflection.
 */
package ua.com.renritra.lib.network.model_json;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientCancelReason implements Serializable {

    @Expose
    @SerializedName("client_cancel_reason")
    private String clientCancelReason;
    @Expose
    @SerializedName("cancel_comment")
    private String cancelComment;

    public ClientCancelReason(String clientCancelReason, String cancelComment) {
        this.clientCancelReason = clientCancelReason;
        this.cancelComment = cancelComment;
    }
}
