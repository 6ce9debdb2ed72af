/*
 * Declares getter and setter pairs for the eight persisted Token fields; TokenRealmProxy's copy
 * methods cast both plain and managed Token objects to this type to read and write values.
 */
package io.realm;

public interface TokenRealmProxyInterface {
    public String realmGet$accessToken();
    public void realmSet$accessToken(String value);
    public String realmGet$tokenType();
    public void realmSet$tokenType(String value);
    public int realmGet$expiresIn();
    public void realmSet$expiresIn(int value);
    public String realmGet$refreshToken();
    public void realmSet$refreshToken(String value);
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    public String realmGet$issued();
    public void realmSet$issued(String value);
    public String realmGet$expires();
    public void realmSet$expires(String value);
    public boolean realmGet$authorized();
    public void realmSet$authorized(boolean value);
}
