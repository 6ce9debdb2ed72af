/*
 * Declares the getter and setter pairs for the four Products fields. ProductsRealmProxy implements
 * them, and its static copy helpers reach every field through them by casting Products objects to
 * this type.
 */
package io.realm;

public interface ProductsRealmProxyInterface {


    /**
     * The list getter has no matching field check; ProductsRealmProxy builds and caches the list
     * on its first call.
     */
    public RealmList<ua.com.renritra.lib.network.model_json.Product> realmGet$products();
    public void realmSet$products(RealmList<ua.com.renritra.lib.network.model_json.Product> value);
    public boolean realmGet$uwalletEnabled();
    public void realmSet$uwalletEnabled(boolean value);
    public String realmGet$currencyCode();
    public void realmSet$currencyCode(String value);
    public boolean realmGet$promoFriendEnabled();
    public void realmSet$promoFriendEnabled(boolean value);
}
