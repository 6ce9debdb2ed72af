package ua.com.renritra.lib.features.settings.city;

import java.io.Serializable;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;
import ua.com.renritra.lib.network.model_json.Country;

/**
 * Serializable copy of a country's id, name, currency code and wallet flag. DifferentCityDialog
 * stores this in its arguments instead of the Country itself.
 */
public class CountryWrapper implements Serializable {
    @uc
    @ue(a = "id")
    private int id;
    @uc
    @ue(a = "name")
    private String name;

    @uc
    @ue(a = "currency_code")
    private String currencyCode;

    @uc
    @ue(a = "uwallet_enabled")
    private boolean uwalletEnabled;

    public CountryWrapper() {
    }

    /**
     * Copies the four values at call time, so later changes to the Country are not reflected here.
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

    /**
     * Same as the Country constructor.
     */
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
