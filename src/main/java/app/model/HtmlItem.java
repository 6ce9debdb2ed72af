/*
 * Display-only field model holding text in o plus an html flag. Both j and m always return true,
 * and n resets p rather than clearing o, so the text is kept.
 */
package app.model;

import android.os.Parcel;

import b8.f_2;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlItem extends f_2 {

    public static final Creator<HtmlItem> CREATOR =
            new Creator<HtmlItem>() {
                @Override
                public HtmlItem createFromParcel(Parcel in) {
                    return new HtmlItem(in);
                }

                @Override
                public HtmlItem[] newArray(int size) {
                    return new HtmlItem[size];
                }
            };
    private boolean html;

    public HtmlItem(JSONObject item) throws JSONException {
        super(item);

        // html stays false when the key is absent.
        if (item.has("html")) {
            html = item.getBoolean("html");
        }

        // optString does not throw when "text" is missing, unlike the getString calls used
        // elsewhere.
        o = item.optString("text");
    }

    private HtmlItem(Parcel in) {
        super(in);

        // The flag is stored as one byte, 1 for true and 0 for false, matching writeToParcel.
        html = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (html ? 1 : 0));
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
     * Always valid, whatever o holds.
     */
    @Override
    public boolean j() {
        return true;
    }

    @Override
    public boolean m() {
        return true;
    }

    @Override
    public void n() {
        p = false;
    }

    public boolean getHtml() {
        return html;
    }
}
