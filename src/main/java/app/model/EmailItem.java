/*
 * Email field model that adds an optional placeholder to f_2 and checks the entered value as an
 * email address. The placeholder travels through the Parcel after f_2's data, in matching read and
 * write order.
 */
package app.model;

import android.os.Parcel;

import b8.f_2;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailItem extends f_2 {

    public static final Creator<EmailItem> CREATOR =
            new Creator<EmailItem>() {
                @Override
                public EmailItem createFromParcel(Parcel in) {
                    return new EmailItem(in);
                }

                @Override
                public EmailItem[] newArray(int size) {
                    return new EmailItem[size];
                }
            };
    private String placeholder;

    public EmailItem(JSONObject item) throws JSONException {
        super(item);

        // The placeholder stays null when the key is absent.
        if (item.has("placeholder")) {
            placeholder = item.getString("placeholder");
        }
    }

    private EmailItem(Parcel in) {
        super(in);

        placeholder = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(placeholder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Valid only when the inherited value o is present, non-empty and fully matches Android's
     * EMAIL_ADDRESS pattern; a null or empty o short-circuits to false before the matcher runs.
     */
    @Override
    public boolean j() {
        return o != null &&
                !o.isEmpty() &&
                android.util.Patterns.EMAIL_ADDRESS.matcher(o).matches();
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
