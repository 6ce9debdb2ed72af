/*
 * Accessor contract for the Order model's fields, letting code read and write them the same way on
 * managed proxies and plain objects. Most fields are strings, longs, an int and a boolean. Cost,
 * Dispatching, Driver, DriverLocation, Route and Vehicle are single references to other model
 * types. Conditions is a RealmList of RealmString.
 */
package io.realm;

import ua.com.renritra.lib.network.model_json.realm.RealmString;

public interface OrderRealmProxyInterface {

    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$cancelReason();
    public void realmSet$cancelReason(String value);
    public String realmGet$carType();
    public void realmSet$carType(String value);
    /**
     * Returns a single related Cost object rather than a primitive value, like the other
     * model-typed accessors in this interface.
     */
    public ua.com.renritra.lib.network.model_json.Cost realmGet$cost();
    public void realmSet$cost(ua.com.renritra.lib.network.model_json.Cost value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public ua.com.renritra.lib.network.model_json.Dispatching realmGet$dispatching();
    public void realmSet$dispatching(ua.com.renritra.lib.network.model_json.Dispatching value);
    public ua.com.renritra.lib.network.model_json.Driver realmGet$driver();
    public void realmSet$driver(ua.com.renritra.lib.network.model_json.Driver value);
    public ua.com.renritra.lib.network.model_json.DriverLocation realmGet$driverLocation();
    public void realmSet$driverLocation(ua.com.renritra.lib.network.model_json.DriverLocation value);
    public String realmGet$invalidPaymentReason();
    public void realmSet$invalidPaymentReason(String value);
    public long realmGet$pickupTime();
    public void realmSet$pickupTime(long value);
    /**
     * A list of RealmString wrappers rather than a list of String.
     */
    public RealmList<RealmString> realmGet$conditions();
    public void realmSet$conditions(RealmList<RealmString> value);
    public ua.com.renritra.lib.network.model_json.Route realmGet$route();
    public void realmSet$route(ua.com.renritra.lib.network.model_json.Route value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$tdUid();
    public void realmSet$tdUid(String value);
    public ua.com.renritra.lib.network.model_json.Vehicle realmGet$vehicle();
    public void realmSet$vehicle(ua.com.renritra.lib.network.model_json.Vehicle value);
    public String realmGet$paymentType();
    public void realmSet$paymentType(String value);
    public boolean realmGet$evrivelDriverOnly();
    public void realmSet$evrivelDriverOnly(boolean value);
    public int realmGet$rating();
    public void realmSet$rating(int value);
}
