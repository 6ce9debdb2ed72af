/*
 * Gson fills uid, feedback_id and message from the push JSON. The getters return the parsed values
 * unchanged, and absent keys stay null.
 */
package ua.com.renritra.data.remote.rest.response.notification;

import com.google.gson.annotations.SerializedName;

/**
 * A support answer push, naming the feedback it answers.
 */
public final class SupportFeedbackNotificationResponse {
    @SerializedName("uid")
    private String uid;
    /**
     * Parsed from feedback_id as a string, so any id format is accepted.
     */
    @SerializedName("feedback_id")
    private String feedbackId;
    @SerializedName("message")
    private String message;

    public String getUid() {
        return this.uid;
    }

    public String getFeedbackId() {
        return this.feedbackId;
    }

    public String getMessage() {
        return this.message;
    }
}
