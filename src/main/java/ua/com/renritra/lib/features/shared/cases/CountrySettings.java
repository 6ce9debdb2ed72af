/*
 * Per-country settings: a support phone string resource, a minimum extra cost and map coordinates.
 */
package ua.com.renritra.lib.features.shared.cases;

import androidx.annotation.StringRes;

import com.google.android.gms.maps.model.LatLng;

public interface CountrySettings {

    @StringRes
    int getPhoneResId();

    int getMinExtraCost();

    LatLng getCoordinates();
}
