/*
 * Serializable copy of a country's id, name, currency code and uwallet flag. Gson annotations map
 * these fields to the JSON keys id, name, currency_code and uwallet_enabled. It can be built from
 * a Country, from the four values, or with defaults (0, null, false) by the no-argument
 * constructor. DifferentCityDialog puts one in its arguments bundle.
 */
package ua.com.renritra.lib.features.settings.city;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.network.model_json.Country;

public class CountryWrapper implements Serializable {
    @Expose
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

    public CountryWrapper() {
    }

    /**
     * Reads the four values through Country's getters, so country must not be null.
     */
    public CountryWrapper(Country country) {
        this.id = country.getId();
        this.name = country.getName();
        this.currencyCode = country.getCurrencyCode();
        this.uwalletEnabled = country.isUwalletEnabled();
    }

    public CountryWrapper(int id, String name, String currencyCode, boolean uwalletEnabled) {
        this.id = id;
        this.name = name;
        this.currencyCode = currencyCode;
        this.uwalletEnabled = uwalletEnabled;
    }

    public static CountryWrapper newInstance(Country other) {
        return new CountryWrapper(other);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public boolean isUwalletEnabled() {
        return uwalletEnabled;
    }
}
