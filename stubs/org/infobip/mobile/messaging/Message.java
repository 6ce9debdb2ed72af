// Stands in for Infobip Mobile Messaging's Message (a push message as it travels in an Intent's
// extras). The push SDK is not served: a message is read back from the bundle it was put in.
package org.infobip.mobile.messaging;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Message {
    private final String messageId;
    private final String title;
    private final String body;
    private final JSONObject customPayload;

    public Message(String messageId, String title, String body, JSONObject customPayload) {
        this.messageId = messageId;
        this.title = title;
        this.body = body;
        this.customPayload = customPayload;
    }

    /** The message held in a bundle written by {@link #toBundle()}, or null without one. */
    public static Message createFrom(Bundle bundle) {
        if (bundle == null || !bundle.containsKey("messageId")) return null;
        JSONObject payload = null;
        String raw = bundle.getString("customPayload");
        if (raw != null) {
            try {
                payload = new JSONObject(raw);
            } catch (JSONException e) {
                payload = null;
            }
        }
        return new Message(bundle.getString("messageId"), bundle.getString("title"), bundle.getString("body"), payload);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("messageId", messageId);
        bundle.putString("title", title);
        bundle.putString("body", body);
        if (customPayload != null) bundle.putString("customPayload", customPayload.toString());
        return bundle;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getCustomPayload() {
        return customPayload;
    }
}
