/*
 * Star-rating field model built on a_2 whose selected value o starts at -1, meaning nothing
 * chosen; j turns true once a rating of 0 or above is set.
 */
package app.model;

import android.os.Parcel;

import b8.a_2;

import com.lorrovia.sdk.ubform.sdk.field.view.common.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingItem extends a_2 {

    public static final Creator<RatingItem> CREATOR =
            new Creator<RatingItem>() {
                @Override
                public RatingItem createFromParcel(Parcel in) {
                    return new RatingItem(in);
                }

                @Override
                public RatingItem[] newArray(int size) {
                    return new RatingItem[size];
                }
            };

    public RatingItem(JSONObject item) throws JSONException {
        super(item);

        // Selects the STAR view type and marks the rating as unset.
        p(c_2.STAR);
        o = -1;
    }

    private RatingItem(Parcel in) {
        super(in);

        // The rating is read after a_2's fields, mirroring the order in writeToParcel.
        o = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean j() {
        return o > -1;
    }
}
