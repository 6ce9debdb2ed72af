/*
 * Holds a list of driver positions from the JSON "locations" array and stores it in Realm. The
 * list starts empty, and cascadeDeleteFields hands back its items so deleting this object can also
 * delete each DriverLocation.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.DriverLocationsRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class DriverLocations implements DriverLocationsRealmProxyInterface, RealmModel, HasCascadeDeleteFields {

    @Expose
    @SerializedName("locations")
    private RealmList<DriverLocation> locations = new RealmList<>();

    public RealmList<DriverLocation> getLocations() {
        return realmGet$locations();
    }

    /**
     * Copies the items into a plain list, so the caller can delete them without changing the
     * RealmList it came from; an empty list yields an empty result.
     */
    @Override
    public List<RealmModel> cascadeDeleteFields() {
        List<RealmModel> list = new ArrayList<>();
        list.addAll(getLocations());
        return list;
    }

    @Override
    public RealmList realmGet$locations() {
        return locations;
    }

    @Override
    public void realmSet$locations(RealmList realmList) {
        this.locations = realmList;
    }
}
