/*
 * Dropdown field model that adds a default entry and placeholder text to b_2. The selected index o
 * counts the default entry as 0 and the options from u() starting at 1, and a() turns that index
 * into a one-element JSONArray of the chosen text.
 */
package app.model;

import android.os.Parcel;

import b8.b_2;
import b8.k_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectItem extends b_2 {

    public static final Creator<SelectItem> CREATOR =
            new Creator<SelectItem>() {
                @Override
                public SelectItem createFromParcel(Parcel in) {
                    return new SelectItem(in);
                }

                @Override
                public SelectItem[] newArray(int size) {
                    return new SelectItem[size];
                }
            };
    private String defaultValue;
    /**
     * Text shown when nothing is chosen; getEmptyValue falls back to "Select" if the key was
     * absent.
     */
    private String emptyValue;

    public SelectItem(JSONObject item) throws JSONException {
        super(item);

        if (item.has("default")) {
            defaultValue = item.getString("default");
        }

        if (item.has("empty")) {
            emptyValue = item.getString("empty");
        }
    }

    /**
     * Reads defaultValue before emptyValue, matching writeToParcel.
     */
    private SelectItem(Parcel in) {
        super(in);

        defaultValue = in.readString();
        emptyValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(defaultValue);
        dest.writeString(emptyValue);
    }

    /**
     * For o of 3 this reads u().get(2) and returns its b() text; o of 0 returns defaultValue.
     * Requires o between 0 and the number of options.
     */
    @Override
    public Object a() {
        List<String> list = new ArrayList<>();

        // Index 0 is the default entry; options start at index 1.
        if (o == 0) {
            list.add(defaultValue);
        } else {
            String item = ((k_2) u().get(o - 1)).b();
            list.add(item);
        }

        return new JSONArray(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getEmptyValue() {
        return emptyValue != null ? emptyValue : "Select";
    }
}
