/*
 * Stores a country with its cities in Realm, keyed by id, along with its currency code and whether
 * uwallet is enabled. The cities list starts empty and is filled from the JSON cities array.
 * cascadeDeleteFields hands back the cities so that code deleting a country can also delete the
 * City objects it owns.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.CountryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class Country implements CountryRealmProxyInterface, RealmModel, Serializable, HasCascadeDeleteFields {

    /**
     * Primary key, so each country id is stored once.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("currency_code")
    private String currencyCode;

    @Expose
    @SerializedName("uwallet_enabled")
    private boolean uwalletEnabled;

    /**
     * Starts as an empty list so getCities never returns null on an unmanaged object built without
     * that JSON key, though Gson replaces it with null when the JSON holds an explicit null.
     */
    @Expose
    @SerializedName("cities")
    private RealmList<City> cities = new RealmList<>();

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    public boolean isUwalletEnabled() {
        return realmGet$uwalletEnabled();
    }

    public RealmList<City> getCities() {
        return realmGet$cities();
    }

    /**
     * Copies the cities into a new plain list rather than returning the RealmList itself, so
     * deleting objects in it does not change the list being iterated; a country with no cities
     * gives an empty list.
     */
    @Override
    public List<RealmModel> cascadeDeleteFields() {
        List<RealmModel> list = new ArrayList<>();
        list.addAll(getCities());
        return list;
    }

    /**
     * Raw RealmList type as declared by the proxy interface; the elements are City objects.
     */
    @Override
    public RealmList realmGet$cities() {
        return cities;
    }

    @Override
    public String realmGet$currencyCode() {
        return currencyCode;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$uwalletEnabled() {
        return uwalletEnabled;
    }

    @Override
    public void realmSet$cities(RealmList realmList) {
        this.cities = realmList;
    }

    @Override
    public void realmSet$currencyCode(String value) {
        currencyCode = value;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$uwalletEnabled(boolean value) {
        uwalletEnabled = value;
    }
}
