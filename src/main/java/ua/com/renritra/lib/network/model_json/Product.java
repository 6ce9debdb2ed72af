/*
 * Realm-stored product entry read from JSON, holding a name, a description and a tariff. The name
 * also serves as the car-type key checked against CarType.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

@RealmClass
public class Product implements RealmModel {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("tariff")
    private Tariff tariff;

    public String getName() {
        return name;
    }

    /**
     * Returns null when CarType.contains rejects the name, so callers must handle a missing car
     * type.
     */
    public CarType getCarType() {
        return CarType.contains(name) ? CarType.create(name) : null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Tariff getTariff() {
        return tariff;
    }

    public boolean hasTariff() {
        // True only if all three hold: a tariff exists, its currency is non-empty, and the name is
        // a known car type.
        return tariff != null && TextUtils.notEmpty(tariff.getCurrency()) && CarType.contains(name);
    }
}
