/*
 * Numeric scale field model with a step count, optional low and high labels and an enabled flag
 * given by the caller. The selection o starts at -1 and counts as answered once it reaches 0, and
 * a() shifts it by one when the flag is off. Parcel reads follow the exact order of writeToParcel
 * after a_2's data.
 */
package app.model;

import android.os.Parcel;

import b8.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public class ScaleItem extends a_2 {

    public static final Creator<ScaleItem> CREATOR =
            new Creator<ScaleItem>() {
                @Override
                public ScaleItem createFromParcel(Parcel in) {
                    return new ScaleItem(in);
                }

                @Override
                public ScaleItem[] newArray(int size) {
                    return new ScaleItem[size];
                }
            };

    private String lowLabel;
    private String highLabel;
    /**
     * Set only when the "scale" key exists; otherwise it keeps the default 0.
     */
    private int scale;
    private boolean enabled;

    public ScaleItem(JSONObject item, boolean enableRating) throws JSONException {
        super(item);

        if (item.has("scale")) {
            scale = item.getInt("scale");
        }

        if (item.has("low")) {
            lowLabel = item.getString("low");
        }

        if (item.has("high")) {
            highLabel = item.getString("high");
        }

        enabled = enableRating;
        o = -1;
    }

    /**
     * Order must stay low label, high label, scale, flag, then o, as writeToParcel writes them.
     */
    private ScaleItem(Parcel in) {
        super(in);

        lowLabel = in.readString();
        highLabel = in.readString();
        scale = in.readInt();
        enabled = in.readByte() != 0;
        o = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(lowLabel);
        dest.writeString(highLabel);
        dest.writeInt(scale);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(o);
    }

    /**
     * With enabled false the zero-based selection is reported one-based, e.g. o of 2 gives 3 and
     * an unset -1 gives 0; with enabled true o is returned as is.
     */
    @Override
    public Object a() {
        if (!isEnabled()) {
            return o + 1;
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean j() {
        return o > -1;
    }

    public String getHighLabel() {
        return highLabel;
    }

    public String getLowLabel() {
        return lowLabel;
    }

    public int getScale() {
        return scale;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
