/*
 * Holds one rating-and-comment review, stored in Realm under its integer id and mapped to and from
 * JSON by Gson through the serialized names. A review either comes from the server or is built on
 * the device by getInstance, which stamps the creation time. Rating and comment can still be
 * changed through their setters, and getFormattedNameTime joins the client name and creation time
 * into one display line.
 */
package ua.com.renritra.lib.network.model_json;

import android.content.Context;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.formatters.TimeFormatter;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

@RealmClass
public class Feedback implements RealmModel {

    /**
     * Matches the field name createdAt, for code that refers to that field by string.
     */
    public static final String CREATED_AT = "createdAt";

    @PrimaryKey
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Seconds since the epoch, not milliseconds; getInstance divides the clock reading down.
     */
    @Expose
    @SerializedName("created_at")
    private long createdAt;
    @Expose
    @SerializedName("rating")
    private int rating;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("editable")
    private boolean editable;
    @Expose
    @SerializedName("client_name")
    private String clientName;

    /**
     * Builds a new review stamped with the current time: a clock reading of 90500 ms is stored as
     * 90, since toSeconds truncates. It is marked editable, and id is left at 0.
     */
    public static Feedback getInstance(final String comment, final int rating, final String clientName) {
        final Feedback feedback = new Feedback();
        feedback.comment = comment;
        feedback.rating = rating;
        feedback.createdAt = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().getTimeInMillis());
        feedback.editable = true;
        feedback.clientName = clientName;
        return feedback;
    }

    public String getClientName() {
        return clientName;
    }

    public String getComment() {
        return comment;
    }

    public int getRating() {
        return rating;
    }

    public boolean isEditable() {
        return editable;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setRating(final int rating) {
        this.rating = rating;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    /**
     * Fills the feedback_name_time_template string with the client name and the creation time,
     * passing the time in seconds as stored.
     */
    public String getFormattedNameTime(final Context context) {
        return TextUtils.format(context.getString(R.string.feedback_name_time_template), getClientName(), TimeFormatter.formatAsTimeDate(getCreatedAt(), context));
    }
}
