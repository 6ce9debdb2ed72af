/*
 * Holds a saved payment card as read from JSON and stored in Realm: its id, truncated card number,
 * user-given name and card type. The public getters and setName go through the realmGet$/realmSet$
 * accessors rather than the fields, so a Realm-managed proxy, which overrides those accessors,
 * returns and writes the stored values. formattedName picks the label to show.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.CardRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

@RealmClass
public class Card implements CardRealmProxyInterface, RealmModel, Serializable {

    /**
     * Also used as the JSON key of the id field, so renaming the constant changes the serialized
     * name.
     */
    public static final String ID = "id";

    @Expose
    @SerializedName(ID)
    private String id;
    @Expose
    @SerializedName("pan_truncated")
    private String panTruncated;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Reading through realmGet$ instead of the field is what makes these getters work on managed
     * objects, whose own fields stay unset.
     */
    public String getId() {
        return realmGet$id();
    }

    public String getPanTruncated() {
        return realmGet$panTruncated();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getType() {
        return realmGet$type();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Uses the user's name when it is non-empty, otherwise the card type; e.g. name "" with type
     * "visa" gives "visa". If both are empty or null, the type value is returned as is.
     */
    public String formattedName() {
        return TextUtils.isEmpty(getName()) ? getType() : getName();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$panTruncated() {
        return panTruncated;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$id(String value) {
        id = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$panTruncated(String value) {
        panTruncated = value;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }
}
