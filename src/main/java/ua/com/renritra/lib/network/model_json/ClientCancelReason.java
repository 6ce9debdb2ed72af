package ua.com.renritra.lib.network.model_json;

import java.io.Serializable;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Outgoing payload for an order cancellation; both values are sent under the keys given in the
 * annotations and are not validated here.
 */
public class ClientCancelReason implements Serializable {

    @uc
    @ue(a = "client_cancel_reason")
    private String clientCancelReason;
    @uc
    @ue(a = "cancel_comment")
    private String cancelComment;

    public ClientCancelReason(String clientCancelReason, String cancelComment) {
        this.clientCancelReason = clientCancelReason;
        this.cancelComment = cancelComment;
    }
}
