/*
 * Wraps one String as a Realm model, with equals and hashCode based only on the value read through
 * realmGet$val.
 */
package ua.com.renritra.lib.network.model_json.realm;

import io.realm.RealmModel;
import io.realm.RealmStringRealmProxyInterface;
import io.realm.annotations.RealmClass;

@RealmClass
public class RealmString implements RealmModel, RealmStringRealmProxyInterface {

    private String val;

    public RealmString(String val) {
        this.val = val;
    }

    /**
     * Leaves val null; Realm model classes need a public no-argument constructor.
     */
    public RealmString() {
    }

    public String getVal() {
        return realmGet$val();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so a Realm proxy instance never equals a
        // plain instance even when both hold the same value.
        if (o == null || getClass() != o.getClass()) return false;

        RealmString that = (RealmString) o;

        // Two null values count as equal; otherwise String.equals decides.
        return realmGet$val() != null ? realmGet$val().equals(that.realmGet$val()) : that.realmGet$val() == null;

    }

    @Override
    public int hashCode() {
        // A null value maps to 0, which keeps it consistent with equals treating two nulls as
        // equal.
        return realmGet$val() != null ? realmGet$val().hashCode() : 0;
    }

    @Override
    public String realmGet$val() {
        return val;
    }

    @Override
    public void realmSet$val(String val) {
        this.val = val;
    }

}
