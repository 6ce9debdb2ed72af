/*
 * Button field model that adds nothing of its own: the JSON and Parcel constructors hand
 * everything to c_2, and CREATOR rebuilds instances from a Parcel through the private constructor.
 */
package app.model;

import android.os.Parcel;

import b8.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonItem extends c_2 {

    public static final Creator<ButtonItem> CREATOR =
            new Creator<ButtonItem>() {
                @Override
                public ButtonItem createFromParcel(Parcel in) {
                    return new ButtonItem(in);
                }

                @Override
                public ButtonItem[] newArray(int size) {
                    return new ButtonItem[size];
                }
            };

    public ButtonItem(JSONObject item) throws JSONException {
        super(item);
    }

    /**
     * Called only by CREATOR, so all Parcel reading is left to c_2.
     */
    private ButtonItem(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
