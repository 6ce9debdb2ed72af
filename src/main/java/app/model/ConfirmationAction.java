/*
 * Confirmation field model that extends f_2 with an optional title and cancel label. Values come
 * either from JSON, where a missing key leaves its field null, or from a Parcel, where they are
 * read back in the same order writeToParcel wrote them after f_2's own data.
 */
package app.model;

import android.os.Parcel;

import androidx.annotation.Nullable;

import b8.f_2;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmationAction extends f_2 {

    public static final Creator<ConfirmationAction> CREATOR =
            new Creator<ConfirmationAction>() {
                @Override
                public ConfirmationAction createFromParcel(Parcel in) {
                    return new ConfirmationAction(in);
                }

                @Override
                public ConfirmationAction[] newArray(int size) {
                    return new ConfirmationAction[size];
                }
            };
    private String title;
    private String cancelText;

    public ConfirmationAction(JSONObject item) throws JSONException {
        super(item);

        if (item.has("title")) {
            title = item.getString("title");
        }

        if (item.has("cancel")) {
            cancelText = item.getString("cancel");
        }
    }

    /**
     * Must read title before cancelText to match writeToParcel; swapping the order would exchange
     * the two strings.
     */
    private ConfirmationAction(Parcel in) {
        super(in);
        title = in.readString();
        cancelText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(cancelText);
    }

    @Nullable
    public String getCancelText() {
        return cancelText;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Always null for this type, overriding f_2's version.
     */
    @Override
    public Object a() {
        return null;
    }
}
