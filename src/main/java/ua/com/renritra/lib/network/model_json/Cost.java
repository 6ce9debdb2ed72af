/*
 * Holds the price of a trip as stored in Realm: base cost, extra cost, currency and distance.
 * Getters and setters go through the realmGet$/realmSet$ accessors so managed proxies read and
 * write stored values. clone, equals and hashCode are built on the same accessors, so they behave
 * alike for managed and unmanaged instances, and clone yields a detached copy that can be changed
 * without touching the stored one.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.CostRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class Cost implements CostRealmProxyInterface, RealmModel, Cloneable {

    /**
     * Zero, as an int that callers can compare with or assign to the double fields.
     */
    public static final int DEFAULT_COST = 0;

    @Expose
    @SerializedName("cost")
    private double cost;
    @Expose
    @SerializedName("extra_cost")
    private double extraCost;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("distance")
    private double distance;

    public double getCost() {
        return realmGet$cost();
    }

    public double getExtraCost() {
        return realmGet$extraCost();
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public double getDistance() {
        return realmGet$distance();
    }


    public void setExtraCost(double extraCost) {
        realmSet$extraCost(extraCost);
    }

    public void setCost(double cost) {
        realmSet$cost(cost);
    }

    /**
     * Builds a new unmanaged Cost from the accessor values, so cloning a managed object reads its
     * stored data and the copy can be changed outside a Realm transaction. The currency string
     * reference is shared, which is harmless as strings are immutable.
     */
    @Override
    public Cost clone() {
        Cost c = new Cost();
        c.realmSet$cost(realmGet$cost());
        c.realmSet$extraCost(realmGet$extraCost());
        c.realmSet$currency(realmGet$currency());
        c.realmSet$distance(realmGet$distance());
        return c;
    }

    /**
     * Double.compare is used rather than ==, so NaN equals NaN while 0.0 and -0.0 differ, keeping
     * equals consistent with hashCode, which hashes the bit patterns. The currency is only
     * compared once all three numbers match, and this object's currency must then be non-null or
     * equals throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o != null && getClass() == o.getClass()) {
            Cost cost1 = (Cost) o;
            if (Double.compare(cost1.realmGet$cost(), realmGet$cost()) == 0 && Double.compare(cost1.realmGet$extraCost(), realmGet$extraCost()) == 0 && Double.compare(cost1.realmGet$distance(), realmGet$distance()) == 0) {
                result = realmGet$currency().equals(cost1.realmGet$currency());
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Follows the Double.hashCode scheme of folding the 64 bits into 32 with xor of the high
        // and low halves, then combines fields with factor 31 in the order cost, extraCost,
        // currency, distance. Equal objects get equal hashes because the same four values are
        // used; a null currency throws here.
        long temp = java.lang.Double.doubleToLongBits(realmGet$cost());
        int result = (int) (temp ^ (temp >>> 32));
        temp = java.lang.Double.doubleToLongBits(realmGet$extraCost());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + realmGet$currency().hashCode();
        temp = java.lang.Double.doubleToLongBits(realmGet$distance());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * Reads through accessors so a managed proxy prints stored values rather than default field
     * values.
     */
    @Override
    public String toString() {
        return "Cost{" +
                "cost=" + realmGet$cost() +
                ", extraCost=" + realmGet$extraCost() +
                ", currency='" + realmGet$currency() + '\'' +
                ", distance=" + realmGet$distance() +
                '}';
    }

    @Override
    public double realmGet$cost() {
        return cost;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public double realmGet$distance() {
        return distance;
    }

    @Override
    public double realmGet$extraCost() {
        return extraCost;
    }

    @Override
    public void realmSet$cost(double value) {
        cost = value;
    }

    @Override
    public void realmSet$currency(String value) {
        currency = value;
    }

    @Override
    public void realmSet$distance(double value) {
        distance = value;
    }

    @Override
    public void realmSet$extraCost(double value) {
        extraCost = value;
    }
}
