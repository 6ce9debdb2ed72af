/*
 * Check field model that adds nothing of its own: the JSON and Parcel constructors hand everything
 * to b_2, and CREATOR rebuilds instances from a Parcel through the private constructor.
 */
package app.model;

import android.os.Parcel;

import b8.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckItem extends b_2 {

    public static final Creator<CheckItem> CREATOR =
            new Creator<CheckItem>() {
                @Override
                public CheckItem createFromParcel(Parcel in) {
                    return new CheckItem(in);
                }

                @Override
                public CheckItem[] newArray(int size) {
                    return new CheckItem[size];
                }
            };

    public CheckItem(JSONObject item) throws JSONException {
        super(item);
    }

    /**
     * Called only by CREATOR, so all Parcel reading is left to b_2.
     */
    private CheckItem(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
