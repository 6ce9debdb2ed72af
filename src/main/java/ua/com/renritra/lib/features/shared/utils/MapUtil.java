/*
 * Converts between Android Location and map LatLng, builds camera updates and a map fragment
 * centered on the current city, and computes great-circle distance. Every member is static, and
 * constructing the class always throws.
 */
package ua.com.renritra.lib.features.shared.utils;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import ua.com.renritra.lib.features.settings.CountryCase;

public class MapUtil {

    /**
     * Zoom for the first view of the map fragment; the closer value 14 is used when jumping to an
     * autocomplete result.
     */
    public static final int DEFAULT_START_ZOOM = 11;
    public static final float DEFAULT_AUTOCOMPLETE_ZOOM = 14f;

    public MapUtil() throws InstantiationException {
        throw new InstantiationError("this class not for instanciation");
    }

    public static LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static CameraUpdate toCameraUpdate(LatLng loc) {
        return CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(loc).zoom(DEFAULT_AUTOCOMPLETE_ZOOM).build());
    }

    public static Location toLocation(LatLng loc) {
        // The provider name is only a label; only latitude and longitude are copied, so accuracy,
        // time and altitude stay unset.
        Location location = new Location("someLoc");
        location.setLatitude(loc.latitude);
        location.setLongitude(loc.longitude);
        return location;
    }

    public static SupportMapFragment getMapFragmentInstance(CountryCase countryCase) {
        return SupportMapFragment.newInstance(
                new GoogleMapOptions()
                        .camera(new CameraPosition.Builder()
                                        .target(countryCase.getCurCityCoordinates())
                                        .zoom(MapUtil.DEFAULT_START_ZOOM)
                                        .build()
                        )
        );
    }

    /**
     * Uses the spherical law of cosines on inputs in degrees. The central angle in degrees times
     * 60 minutes times 1.1515 gives statute miles; 'K' converts to kilometres, 'N' to nautical
     * miles, and any other unit returns miles. Example: points one degree of latitude apart give
     * 60 × 1.1515 = 69.09 miles, about 111.19 km or 60.0 nautical miles.
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(degrees(lat1)) * Math.sin(degrees(lat2)) + Math.cos(degrees(lat1))
                * Math.cos(degrees(lat2)) * Math.cos(degrees(theta));
        // Rounding can push the dot product a little above 1, so it is capped at 1 before acos to
        // keep nearly equal points from giving NaN.
        dist = Math.acos(Math.min(1d, dist));
        // Converts the central angle back to degrees before scaling.
        dist = radians(dist);
        dist = dist * 60 * 1.1515;
        if (unit == 'K') {
            dist = dist * 1.609344;
        } else if (unit == 'N') {
            dist = dist * 0.8684;
        }
        return (dist);
    }

    /**
     * Multiplies by PI/180, so it takes degrees and returns radians; e.g. 180 gives PI.
     */
    private static double degrees(double gradus) {
        double radians = gradus * Math.PI / 180;
        return radians;
    }

    /**
     * The reverse: radians in, degrees out.
     */
    private static double radians(double radians) {
        double gradus = radians * 180 / Math.PI;
        return gradus;
    }

    private static double distance(double lat1, double lat2, double lon1, double lon2, double el1, double el2) {
        Double R = 6371D; // km
        Double latDistance = Math.toRadians(lat2 - lat1);
        Double lonDistance = Math.toRadians(lon2 - lon1);

        Double aa = Math.sin(latDistance / 2D) * Math.sin(latDistance / 2D) + Math.sin(lonDistance / 2D)
                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(lonDistance / 2D);
        Double a2 = Math.atan2(Math.sqrt(aa), Math.sqrt(1D - aa)) * 2D;
        Double d1 = R * a2 * 1000D; // meters

        Double dalt = el1 - el2;
        Double distance = Math.pow(d1, 2D) + Math.pow(dalt, 2D);

        return Math.sqrt(distance);
    }
}
