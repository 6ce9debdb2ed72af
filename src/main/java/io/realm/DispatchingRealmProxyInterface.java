/*
 * Declares getter and setter pairs for the String fields name and phone.
 */
package io.realm;

public interface DispatchingRealmProxyInterface {
    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$phone();

    void realmSet$phone(String value);
}
