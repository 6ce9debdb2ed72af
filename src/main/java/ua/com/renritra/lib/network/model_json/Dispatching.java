/*
 * Holds the name and phone of a dispatch contact, read from JSON and stored in Realm, with getters
 * reading through the realmGet$ accessors so managed proxies return stored values.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.DispatchingRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class Dispatching implements DispatchingRealmProxyInterface, RealmModel {

    /**
     * Neither field is a primary key, so duplicate contacts can be stored side by side.
     */
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;

    public String getName() {
        return realmGet$name();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$phone(String value) {
        phone = value;
    }
}
