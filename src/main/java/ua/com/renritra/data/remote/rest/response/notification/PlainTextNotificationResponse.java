/*
 * Gson sets the four fields by reflection from each SerializedName key. With no constructor or
 * setters, the getters only expose parsed values, and any key missing from the push stays null.
 */
package ua.com.renritra.data.remote.rest.response.notification;

import com.google.gson.annotations.SerializedName;

/**
 * A plain-text push: its text, an optional link and an optional large image.
 */
public final class PlainTextNotificationResponse {
    @SerializedName("uid")
    private String uid;
    @SerializedName("message")
    private String message;
    /**
     * Read from push_link_url. The Java name differs from the JSON key, so renaming the field is
     * harmless but changing the annotation stops it parsing.
     */
    @SerializedName("push_link_url")
    private String pushLinkUrl;
    @SerializedName("image_url")
    private String imageUrl;

    public String getUid() {
        return this.uid;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPushLinkUrl() {
        return this.pushLinkUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
