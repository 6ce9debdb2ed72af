/*
 * Country settings using the portal_support_phone_ka string, a minimum extra cost of 0 and fixed
 * map coordinates.
 */
package ua.com.renritra.lib.features.shared.cases;

import com.google.android.gms.maps.model.LatLng;

import ua.com.renritra.lib.R;

public class GeorgiaCountrySettings implements CountrySettings {
    @Override
    public int getPhoneResId() {
        return R.string.portal_support_phone_ka;
    }

    @Override
    public int getMinExtraCost() {
        return 0;
    }

    @Override
    public LatLng getCoordinates() {
        // Builds a new LatLng on each call.
        return new LatLng(41.7151, 44.8271);
    }
}
