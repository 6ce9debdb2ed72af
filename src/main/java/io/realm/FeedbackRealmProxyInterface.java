/*
 * Declares a getter and setter for each persisted Feedback field, so the proxy copy code can treat
 * plain and managed Feedback objects through one type.
 */
package io.realm;

public interface FeedbackRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$clientName();
    public void realmSet$clientName(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public int realmGet$rating();
    public void realmSet$rating(int value);
    public boolean realmGet$editable();
    public void realmSet$editable(boolean value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
}
