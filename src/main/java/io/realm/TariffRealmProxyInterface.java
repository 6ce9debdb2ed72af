/*
 * Declares a getter and setter for each of the six Tariff fields. TariffRealmProxy implements this
 * interface, and its copy methods cast objects to it to move values.
 */
package io.realm;

public interface TariffRealmProxyInterface {
    public double realmGet$costPerDistance();
    public void realmSet$costPerDistance(double value);
    public double realmGet$suburbanCostPerDistance();
    public void realmSet$suburbanCostPerDistance(double value);
    public double realmGet$costPerMinute();
    public void realmSet$costPerMinute(double value);
    public double realmGet$costMin();
    public void realmSet$costMin(double value);
    public double realmGet$distanceMin();
    public void realmSet$distanceMin(double value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
}
