/*
 * Gson fills the three private fields by reflection from the JSON keys uid, title and message.
 * There are no setters, so the getters return only what was parsed, or null for any key the push
 * left out.
 */
package ua.com.renritra.data.remote.rest.response.notification;

import com.google.gson.annotations.SerializedName;

/**
 * A chat/message push: its uid, title and text.
 */
public final class MessageNotificationResponse {
    @SerializedName("uid")
    private String uid;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;

    public String getUid() {
        return this.uid;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }
}
