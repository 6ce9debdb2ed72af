/*
 * Declares getter and setter pairs for id, name, currencyCode, the uwalletEnabled flag and cities,
 * a RealmList of City, each using the realmGet$ or realmSet$ prefix.
 */
package io.realm;

import ua.com.renritra.lib.network.model_json.City;

public interface CountryRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$currencyCode();

    void realmSet$currencyCode(String value);

    boolean realmGet$uwalletEnabled();

    void realmSet$uwalletEnabled(boolean value);

    RealmList<City> realmGet$cities();

    void realmSet$cities(RealmList<City> value);
}
