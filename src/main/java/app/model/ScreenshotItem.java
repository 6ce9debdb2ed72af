/*
 * Screenshot field model whose value o is a g_2 parcelable, with an optional title. It sets the
 * SCREENSHOT view type, j always reports true, a() yields null, and n clears the attached value.
 */
package app.model;

import android.os.Parcel;

import b8.h_2;

import com.lorrovia.sdk.ubform.sdk.field.view.common.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import q7.g_2;

public class ScreenshotItem extends h_2<g_2> {

    public static final Creator<ScreenshotItem> CREATOR =
            new Creator<ScreenshotItem>() {
                @Override
                public ScreenshotItem createFromParcel(Parcel in) {
                    return new ScreenshotItem(in);
                }

                @Override
                public ScreenshotItem[] newArray(int size) {
                    return new ScreenshotItem[size];
                }
            };
    private String screenshotTitle;

    public ScreenshotItem(JSONObject item) throws JSONException {
        super(item);

        if (item.has("screenshotTitle")) {
            screenshotTitle = item.getString("screenshotTitle");
        }

        // Tags this item with the SCREENSHOT view type.
        p(c_2.SCREENSHOT);
    }

    protected ScreenshotItem(Parcel in) {
        super(in);

        screenshotTitle = in.readString();
        // Uses g_2's class loader so the stored parcelable can be recreated; a null written by
        // writeParcelable comes back as null.
        o = in.readParcelable(g_2.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(screenshotTitle);
        dest.writeParcelable(o, flags);
    }

    @Override
    public Object a() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true even when o is null.
     */
    @Override
    public boolean j() {
        return true;
    }

    @Override
    public void n() {
        o = null;
    }

    public String getScreenshotTitle() {
        return screenshotTitle;
    }
}
