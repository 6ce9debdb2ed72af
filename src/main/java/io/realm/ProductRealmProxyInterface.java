/*
 * Accessors for a Product's name and description strings and its link to a single Tariff.
 */
package io.realm;

public interface ProductRealmProxyInterface {

    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public ua.com.renritra.lib.network.model_json.Tariff realmGet$tariff();
    public void realmSet$tariff(ua.com.renritra.lib.network.model_json.Tariff value);
}
