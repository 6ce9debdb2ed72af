package ua.com.renritra.lib.network.model_json;

import io.realm.DispatchingRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Dispatch contact with a name and phone, kept as plain strings without a key.
 */
@RealmClass
public class Dispatching implements DispatchingRealmProxyInterface, RealmModel {

    @uc
    @ue(a = "name")
    private String name;
    @uc
    @ue(a = "phone")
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
