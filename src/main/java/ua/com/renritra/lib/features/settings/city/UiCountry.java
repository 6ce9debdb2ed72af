/*
 * Immutable, serializable country data: id, name, currency code and uwallet flag. CityDialog
 * builds one from each Country so the list of pairs can be stored in a Bundle. CityDialogAdapter
 * groups and labels its rows by this id and name.
 */
package ua.com.renritra.lib.features.settings.city;

import java.io.Serializable;

public class UiCountry implements Serializable {
    private final int id;
    private final String name;
    private final String currencyCode;
    private final boolean uwalletEnabled;

    public UiCountry(int id, String name, String currencyCode, boolean uwalletEnabled) {
        this.id = id;
        this.name = name;
        this.currencyCode = currencyCode;
        this.uwalletEnabled = uwalletEnabled;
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
