/*
 * Declares a getter and a setter for each of the eight Driver fields. The copy methods cast plain
 * Driver objects as well as proxies to this interface, so both kinds must implement it for those
 * casts to succeed.
 */
package io.realm;

import ua.com.renritra.lib.network.model_json.Feedbacks;

public interface DriverRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public double realmGet$rating();
    public void realmSet$rating(double value);
    public int realmGet$marksCount();
    public void realmSet$marksCount(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$blackList();
    public void realmSet$blackList(String value);
    public Feedbacks realmGet$feedbacks();
    public void realmSet$feedbacks(Feedbacks value);
}
