/*
 * Tariff model stored by Realm and filled from JSON by Gson. It holds a minimum cost and minimum
 * distance, per-distance, suburban per-distance and per-minute rates, and a currency. Public
 * getters read through the realmGet$ accessors. Values change only through the realmSet$ methods
 * of the Realm proxy interface, since no plain setters are offered. The class holds the values
 * only and computes no fare from them.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmModel;
import io.realm.TariffRealmProxyInterface;
import io.realm.annotations.RealmClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class Tariff implements RealmModel, TariffRealmProxyInterface {

    /**
     * The rate and minimum fields are primitive doubles, so a key missing from the JSON leaves its
     * value at 0.0.
     */
    @Expose
    @SerializedName("cost_min")
    private double costMin;

    @Expose
    @SerializedName("cost_per_distance")
    private double costPerDistance;

    @Expose
    @SerializedName("cost_per_minute")
    private double costPerMinute;

    /**
     * Stays null when the JSON has no "currency" key.
     */
    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("distance_min")
    private double distanceMin;

    @Expose
    @SerializedName("suburban_cost_per_distance")
    private double suburbanCostPerDistance;

    /**
     * Getters go through realmGet$ rather than the field, matching the accessor pattern of the
     * Realm proxy interface this class implements.
     */
    public double getCostPerDistance() {
        return realmGet$costPerDistance();
    }

    public double getSuburbanCostPerDistance() {
        return realmGet$suburbanCostPerDistance();
    }

    public double getCostPerMinute() {
        return realmGet$costPerMinute();
    }

    public double getCostMin() {
        return realmGet$costMin();
    }

    public double getDistanceMin() {
        return realmGet$distanceMin();
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    @Override
    public double realmGet$costMin() {
        return costMin;
    }

    @Override
    public double realmGet$costPerDistance() {
        return costPerDistance;
    }

    @Override
    public double realmGet$costPerMinute() {
        return costPerMinute;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public double realmGet$distanceMin() {
        return distanceMin;
    }

    @Override
    public double realmGet$suburbanCostPerDistance() {
        return suburbanCostPerDistance;
    }

    @Override
    public void realmSet$costMin(double costMin) {
        this.costMin = costMin;
    }

    @Override
    public void realmSet$costPerDistance(double costPerDistance) {
        this.costPerDistance = costPerDistance;
    }

    @Override
    public void realmSet$costPerMinute(double costPerMinute) {
        this.costPerMinute = costPerMinute;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$distanceMin(double distanceMin) {
        this.distanceMin = distanceMin;
    }

    @Override
    public void realmSet$suburbanCostPerDistance(double suburbanCostPerDistance) {
        this.suburbanCostPerDistance = suburbanCostPerDistance;
    }
}
