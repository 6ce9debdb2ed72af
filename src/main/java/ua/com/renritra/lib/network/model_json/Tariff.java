package ua.com.renritra.lib.network.model_json;

import io.realm.RealmModel;
import io.realm.TariffRealmProxyInterface;
import io.realm.annotations.RealmClass;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Tariff rates stored in Realm and read from JSON. The values are exposed as they are, with no
 * calculation or validation here.
 */
@RealmClass
public class Tariff implements RealmModel, TariffRealmProxyInterface {

    @uc
    @ue(a = "cost_min")
    private double costMin;

    /**
     * Separate per-distance rates apply to urban and suburban travel, so callers have to pick
     * between this one and suburbanCostPerDistance.
     */
    @uc
    @ue(a = "cost_per_distance")
    private double costPerDistance;

    @uc
    @ue(a = "cost_per_minute")
    private double costPerMinute;

    /**
     * Currency code as sent by the server. It may be null if the field is missing.
     */
    @uc
    @ue(a = "currency")
    private String currency;

    /**
     * Minimum distance paired with costMin. The units follow the server's convention and are not
     * converted here.
     */
    @uc
    @ue(a = "distance_min")
    private double distanceMin;

    @uc
    @ue(a = "suburban_cost_per_distance")
    private double suburbanCostPerDistance;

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
