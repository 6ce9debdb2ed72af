/*
 * Country settings using the default portal_support_phone string, a minimum extra cost of -3 and
 * fixed map coordinates.
 */
package ua.com.renritra.lib.features.shared.cases;

import com.google.android.gms.maps.model.LatLng;

import ua.com.renritra.lib.R;

public class UkraineCountrySettings implements CountrySettings {
    @Override
    public int getPhoneResId() {
        return R.string.portal_support_phone;
    }

    @Override
    public int getMinExtraCost() {
        return -3;
    }

    @Override
    public LatLng getCoordinates() {
        return new LatLng(50.45, 30.5232);
    }
}
