package io.realm;

/**
 * Accessor pair for RealmString's one field, implemented by RealmString and by its managed proxy.
 */
public interface RealmStringRealmProxyInterface {
    public String realmGet$val();
    public void realmSet$val(String value);
}
