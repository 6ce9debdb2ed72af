/*
 * Wraps a callback that takes new chat message notification data, for ActionHandler.handle. The
 * constructor accepts a Function1 over any supertype and casts it, which holds because such a
 * function also accepts NewChatMessageNotificationData.
 */
package app.payment.model;

import androidx.compose.runtime.internal.StabilityInferred;
import chat.model.NewChatMessageNotificationData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 0)
public final class CallbackHolder {
    private final Function1<NewChatMessageNotificationData, Unit> callback;

    public CallbackHolder(Function1<? super NewChatMessageNotificationData, Unit> callback) {
        this.callback = (Function1<NewChatMessageNotificationData, Unit>) callback;
    }

    public final Function1<NewChatMessageNotificationData, Unit> getCallback() {
        return this.callback;
    }
}
