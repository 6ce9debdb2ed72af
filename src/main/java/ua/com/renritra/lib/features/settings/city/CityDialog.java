/*
 * Shows a list dialog of cities grouped by country and reports the tapped row. getInstance
 * rebuilds each Country as a UiCountry and stores the list and the current position in the
 * arguments bundle. getAdapter later reads them back to build a CityDialogAdapter. The click
 * listener set in setViewListeners reads items from that adapter, so it relies on getAdapter
 * having run first.
 */
package ua.com.renritra.lib.features.settings.city;

import android.os.Bundle;
import android.widget.BaseAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.settings.BaseListDialog;
import ua.com.renritra.lib.features.settings.DialogItemClickAction;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.network.model_json.City;
import ua.com.renritra.lib.network.model_json.Country;

public class CityDialog extends BaseListDialog {

    private static final String CITIES = "CITIES";
    private static final String CITY_POSITION = "CITY_POSITION";

    private CityDialogAdapter adapter;

    /**
     * countries holds one country-city pair per row, so a country with three cities appears three
     * times. cityPosition is the index of the row to show as checked.
     */
    public static CityDialog getInstance(Serializable dialogId,
                                         ArrayList<Pair<Country, City>> countries,
                                         int cityPosition) {
        Bundle bundle = BaseDialogFragment.getBundleWithId(dialogId);
        // Each Country is rebuilt as a UiCountry from its id, name, currency code and uwallet
        // flag. The City half is passed on unchanged.
        ArrayList<Pair<UiCountry, City>> uiCountries = new ArrayList<>();

        for (Pair<Country, City> countryCityPair : countries) {
            Country country = countryCityPair.first;
            uiCountries.add(Pair.create(
                    new UiCountry(country.getId(), country.getName(), country.getCurrencyCode(), country.isUwalletEnabled()),
                    countryCityPair.second));
        }

        bundle.putSerializable(CITIES, uiCountries);
        bundle.putInt(CITY_POSITION, cityPosition);
        CityDialog dialog = new CityDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getTitleId() {
        return R.string.settings_city;
    }

    @Override
    protected int getIconId() {
        return R.drawable.ic_city_toolbar_blue_24dp;
    }

    @Override
    protected BaseAdapter getAdapter(Bundle args) {
        // The adapter is kept in a field so the click listener can map a row position back to its
        // pair. A missing CITY_POSITION falls back to checking row 0.
        adapter = new CityDialogAdapter(getContext(),
                (ArrayList<Pair<UiCountry, City>>) args.getSerializable(CITIES),
                args.getInt(CITY_POSITION, 0));
        return adapter;
    }

    @Override
    protected void setViewListeners() {
        super.setViewListeners();
        // The result carries both the clicked pair and its position.
        // CityCountryIDHolder.getInstance turns these into the two ids plus cityPosition.
        list.setOnItemClickListener((parent, view, position, id) ->
            onDialogResult(dialogId, new DialogItemClickAction<>(adapter.getItem(position), position)));
    }
}
