/*
 * Declares fourteen getter and setter pairs for a profile model: three int fields, three boolean
 * flags, seven strings and one Token, using the same realmGet$/realmSet$ naming as
 * ProductsRealmProxyInterface.
 */
package io.realm;

import ua.com.renritra.lib.network.model_json.Token;

public interface ProfileRealmProxyInterface {


    public int realmGet$countryId();
    public void realmSet$countryId(int value);
    public int realmGet$cityId();
    public void realmSet$cityId(int value);
    /**
     * locale_code is typed int here, unlike the string fields declared below.
     */
    public int realmGet$locale_code();
    public void realmSet$locale_code(int value);
    public boolean realmGet$corporate();
    public void realmSet$corporate(boolean value);
    public boolean realmGet$uwalletEnabled();
    public void realmSet$uwalletEnabled(boolean value);
    public boolean realmGet$betaTester();
    public void realmSet$betaTester(boolean value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$login();
    public void realmSet$login(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$currencyCode();
    public void realmSet$currencyCode(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    /**
     * This is the only field whose type is neither primitive nor String; both accessors take or
     * return a Token object.
     */
    public Token realmGet$token();
    public void realmSet$token(Token value);
}
