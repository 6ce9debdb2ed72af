/*
 * Immutable, serializable record of a chosen city: its id, its country's id and its row position
 * in the city list. It is built either directly or from a list click through getInstance.
 */
package ua.com.renritra.lib.features.settings.city;

import java.io.Serializable;

import ua.com.renritra.lib.features.settings.DialogItemClickAction;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.network.model_json.City;

public class CityCountryIDHolder implements Serializable {
    public static final int DEFAULT_CITY_ID = 1;

    private final int cityId;
    private final int countryId;
    private final int cityPosition;

    public CityCountryIDHolder(int cityId, int countryId, int cityPosition) {
        this.cityId = cityId;
        this.countryId = countryId;
        this.cityPosition = cityPosition;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCityPosition() {
        return cityPosition;
    }

    /**
     * Takes the city id from the clicked pair's second half and the country id from its first
     * half. The click's position becomes cityPosition, so the fourth row gives 3. get() must
     * return a pair with both halves set, or this throws a NullPointerException.
     */
    public static CityCountryIDHolder getInstance(DialogItemClickAction<Pair<UiCountry, City>> itemClickAction) {
        return new CityCountryIDHolder(itemClickAction.get().second.getId(), itemClickAction.get().first.getId(), itemClickAction.getPosition());
    }
}
