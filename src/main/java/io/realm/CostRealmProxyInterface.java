/*
 * Declares getter and setter pairs for cost, extraCost, currency and distance, which
 * CostRealmProxy implements and its copy methods call through casts.
 */
package io.realm;

public interface CostRealmProxyInterface {
    double realmGet$cost();

    void realmSet$cost(double value);

    double realmGet$extraCost();

    void realmSet$extraCost(double value);

    String realmGet$currency();

    void realmSet$currency(String value);

    double realmGet$distance();

    void realmSet$distance(double value);
}
