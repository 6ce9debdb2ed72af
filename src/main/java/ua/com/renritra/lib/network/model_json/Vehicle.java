/*
 * Describes a vehicle by plate, make, model and colour, read from JSON by Gson and storable by
 * Realm. The getters go through the realmGet$ accessors so managed instances return stored values,
 * and getFullName joins the four values into one display string.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmModel;
import io.realm.VehicleRealmProxyInterface;
import io.realm.annotations.RealmClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

@RealmClass
public class Vehicle implements RealmModel, VehicleRealmProxyInterface {

    @SerializedName("license_plate")
    @Expose
    private String licensePlate;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("color")
    @Expose
    private String color;

    public String getLicensePlate() {
        return realmGet$licensePlate();
    }

    public String getMake() {
        return realmGet$make();
    }

    public String getModel() {
        return realmGet$model();
    }

    public String getColor() {
        return realmGet$color();
    }

    /**
     * Passes make, model, colour and plate in that order to the four-slot pattern. Only the model
     * is checked: one that fails TextUtils.notEmpty is swapped for an empty string, while make,
     * colour and plate go in unchanged, null included.
     */
    public String getFullName() {
        return TextUtils.format("%s %s %s %s"
                , getMake()
                , TextUtils.notEmpty(getModel()) ? getModel() : ""
                , getColor()
                , getLicensePlate());
    }

    /**
     * For a managed object Realm's proxy overrides these accessors, so the getters must use them
     * rather than the fields.
     */
    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$licensePlate() {
        return licensePlate;
    }

    @Override
    public String realmGet$make() {
        return make;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$licensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    @Override
    public void realmSet$make(String make) {
        this.make = make;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

}
