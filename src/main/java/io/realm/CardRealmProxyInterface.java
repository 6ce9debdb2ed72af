/*
 * Declares getters and setters for the four string fields of a Card. CardRealmProxy implements
 * them over its table columns, and its copy methods call them.
 */
package io.realm;

public interface CardRealmProxyInterface
{

    public abstract String realmGet$id();

    public abstract String realmGet$name();

    public abstract String realmGet$panTruncated();

    public abstract String realmGet$type();

    public abstract void realmSet$id(String s);

    public abstract void realmSet$name(String s);

    public abstract void realmSet$panTruncated(String s);

    public abstract void realmSet$type(String s);
}
