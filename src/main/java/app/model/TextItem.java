/*
 * Static text field model: the JSON "text" value, if present, is stored as the inherited value o,
 * a() yields null and j always reports valid.
 */
package app.model;

import android.os.Parcel;

import b8.f_2;

import org.json.JSONException;
import org.json.JSONObject;

public class TextItem extends f_2 {

    public static final Creator<TextItem> CREATOR =
            new Creator<TextItem>() {
                @Override
                public TextItem createFromParcel(Parcel in) {
                    return new TextItem(in);
                }

                @Override
                public TextItem[] newArray(int size) {
                    return new TextItem[size];
                }
            };

    public TextItem(JSONObject item) throws JSONException {
        super(item);

        if (item.has("text")) {
            o = item.getString("text");
        }
    }

    /**
     * Adds no fields, so restoring is left entirely to f_2.
     */
    private TextItem(Parcel in) {
        super(in);
    }

    @Override
    public Object a() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean j() {
        return true;
    }
}
