/*
 * Finds the device's position and turns it into a RoutePoint address for the current city.
 * getAndCacheAddressOfLocation drives the flow: getLocation checks permissions and location
 * settings before asking locationProvider for a position, then the server reports the city for
 * that position and getAddress resolves a street address. getAddress asks the server first and
 * falls back to the platform Geocoder only near the current city's coordinates. The address found
 * is passed to locationStorage.setAutocomplete, and the result also carries that storage's own
 * location updates.
 */
package ua.com.renritra.lib.features.shared.cases;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ua.com.evrivel.internal.adg;
import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.pj;
import ua.com.evrivel.internal.yg;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.LocationInMemStorage;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.utils.AndroidUtil;
import ua.com.renritra.lib.features.shared.utils.MapUtil;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.NetworkService;
import ua.com.renritra.lib.network.model_json.AddressSourceType;
import ua.com.renritra.lib.network.model_json.City;
import ua.com.renritra.lib.network.model_json.Country;
import ua.com.renritra.lib.network.model_json.RoutePoint;

public class LocationCase {

    /**
     * Radius argument for the single-result nearest-address server query in getAddress.
     */
    private static final double NEAREST_RADIUS = 0.3;

    /**
     * Upper bound for the MapUtil.distance value (unit flag 'K') between the current city's
     * coordinates and the point; beyond it getGoogleAddress skips the Geocoder.
     */
    private static final double INSIDE_CITY_RADIUS = 30;
    public static final double MARK_CITY_RADIUS = 15;

    private final NetworkService networkService;
    private final CredentialsStorage credentialsStorage;
    private final LocationInMemStorage locationStorage;
    /**
     * Built once from the constructor's context and shared by the settings check and the position
     * request in getLocation.
     */
    private final adg locationProvider;
    private final CountryCase countryCase;

    public LocationCase(Context context, NetworkService networkService, LocationInMemStorage locationStorage,
                        CredentialsStorage credentialsStorage, final CountryCase countryCase) {
        this.networkService = networkService;
        this.locationStorage = locationStorage;
        this.credentialsStorage = credentialsStorage;
        this.locationProvider = new adg(context);
        this.countryCase = countryCase;
    }

    /**
     * Callbacks: onLocationSettingsError gets the settings result, onParseCity hears about a city
     * different from the stored one, and onComplete is wired for success, error and completion
     * alike.
     */
    public adq<RoutePoint> getAndCacheAddressOfLocation(
            final FragmentActivity activity, final Action1<LocationSettingsResult> onLocationSettingsError,
            final Action0 onComplete, final Action1<Pair<Country, City>> onParseCity) {

        adq<RoutePoint> result;

        // With location loading turned off, the result is adq.b() and neither storage nor the
        // server is touched.
        if (!canLoadLocation()) {
            result = adq.b();
        } else {
            adq<RoutePoint> locationUpdates = locationStorage.locationUpdateAsObservable();
            // A position, or a null fallback dropped by RxPretty::notNull, is sent to
            // cityByLocation; the city is then swapped back for the original location so
            // getAddress receives coordinates.
            adq<RoutePoint> locationAddress = getLocation(activity, onLocationSettingsError)
                    .a(5L, TimeUnit.SECONDS, adq.a((Location) null))
                    .c(RxPretty::notNull)
                    .d(location -> networkService.evrivelApi().cityByLocation(location.getLatitude(), location.getLongitude())
                            .b(ajq.c())
                            .a(aeb.a())
                            .c(city -> {
                                boolean isSameCity;

                                // Compares the server's city id with the stored one; for example,
                                // stored 5 and server 7 gives false and reports city 7 with its
                                // country.
                                if (city.getId() != credentialsStorage.getCityId()) {
                                    isSameCity = false;

                                    // countryCase maps the new city id to its Country so the
                                    // caller gets both values together.
                                    onParseCity.call(Pair.create(countryCase.getCountryByCity(city.getId()), city));
                                } else {
                                    isSameCity = true;
                                }

                                // True only when the device is still in the stored city.
                                return isSameCity;
                            })
                            .f(city -> location))
                    .d(location -> getAddress(location.getLatitude(), location.getLongitude()).b(ajq.c()))
                    .c(1)
                    .a(aeb.a())
                    .b(routePoints -> onComplete.call())
                    .a(error -> onComplete.call())
                    .c(onComplete)
                    .c(RxPretty::notEmpty)
                    .f(RxPretty::toFirst);

            // Merges the storage's location updates with the one-shot address, whose RoutePoint is
            // also handed to setAutocomplete.
            result = adq.a(
                    locationUpdates,
                    locationAddress.b(locationStorage::setAutocomplete).d());
        }

        return result;
    }

    /**
     * Without Play services the result is adq.b(); otherwise permissions, then location settings,
     * then the position request run in that order, and any error becomes adq.b().
     */
    public adq<Location> getLocation(FragmentActivity activity, Action1<LocationSettingsResult> onLocationSettingsError) {
        adq<Location> result;
        if (!AndroidUtil.isPlayServicesEnabled(pj.f())) {
            result = adq.b();
        } else {
            // Asks for one high-accuracy update with a 1000 ms interval.
            LocationRequest locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setNumUpdates(1)
                    .setInterval(1000);
            result = checkPermissions(activity)
                    .d(hasPermissions -> checkLocationSettins(locationRequest, onLocationSettingsError, false))
                    .d(result2 -> locationProvider.a(locationRequest))
                    .g(error -> adq.b());
        }

        return result;
    }

    /**
     * Requests the location permission through yg for the given activity and passes the outcome
     * through RxPretty::isTrue.
     */
    private adq<Boolean> checkPermissions(final FragmentActivity activity) {
        return yg.a(activity).b(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .c(RxPretty::isTrue);
    }

    /**
     * needBle feeds setAlwaysShow, and getLocation always passes false; action is the caller's
     * onLocationSettingsError handler.
     */
    private adq<LocationSettingsResult> checkLocationSettins(LocationRequest locationRequest,
                                                                       Action1<LocationSettingsResult> action,
                                                                       boolean needBle) {
        return locationProvider.a(new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(needBle)
                .build())
                .b(action);
    }

    /**
     * Asks the server for one nearest point; a failed call becomes an empty list. Any non-empty
     * list is returned as is, and an empty one falls through to getGoogleAddress.
     */
    public adq<List<RoutePoint>> getAddress(final double latitude, final double longitude) {
        return networkService.evrivelApi().autocompleteNearest(latitude, longitude, 1, NEAREST_RADIUS)
                .g(throwable -> adq.<List<RoutePoint>>a(new ArrayList<RoutePoint>()))
                .d(routePoints -> RxPretty.notEmpty(routePoints) ? adq.<List<RoutePoint>>a(routePoints) : getGoogleAddress(latitude, longitude));
    }

    private adq<List<RoutePoint>> getGoogleAddress(final double latitude, final double longitude) {
        // Devices without a Geocoder backend get adq.b().
        if (!Geocoder.isPresent()) {
            return adq.b();
        }

        LatLng latLngPoint = countryCase.getCurCityCoordinates();
        // The distance is kept because it is stored in the resulting RoutePoint.
        final double distance = MapUtil.distance(latLngPoint.latitude, latLngPoint.longitude, latitude, longitude, 'K');

        // For example, a point 42 away in the 'K' unit is outside the 30 limit and yields adq.b().
        if (distance > INSIDE_CITY_RADIUS) {
            return adq.b();
        }

        // Addresses come back in the device's default locale.
        Geocoder geocoder = new Geocoder(pj.f(), Locale.getDefault());
        return reverseGeoCoding(geocoder, latitude, longitude)
                .d(addresses -> {
                    Logr.d("Google reverse geocoding address returned: " + addresses.toString());
                    // Only the first Geocoder address is considered, and only if isValidAddress
                    // accepts it.
                    Address address = (RxPretty.notEmpty(addresses) && isValidAddress(RxPretty.toFirst(addresses))) ?
                            RxPretty.toFirst(addresses) : null;

                    return address == null ? adq.b() : adq.<List<RoutePoint>>a(new ArrayList<RoutePoint>() {{
                        // The GEOCODE source type makes getAddressLocation return a clone instead
                        // of calling the server.
                        add(new RoutePoint(address, credentialsStorage.getCityId(), distance, AddressSourceType.GEOCODE));
                    }});
                });
    }

    /**
     * Requires a street and a feature name, neither null nor the text "null", differing
     * case-insensitively, both coordinates at least 1, and a feature name of at most 7 characters
     * containing a digit; "12A" on "Main St" passes, while "Building" fails.
     */
    private boolean isValidAddress(Address address) {
        return address.getThoroughfare() != null &&
                !address.getThoroughfare().equalsIgnoreCase("null") &&
                address.getFeatureName() != null &&
                !address.getFeatureName().equalsIgnoreCase("null") &&
                !address.getThoroughfare().equalsIgnoreCase(address.getFeatureName()) &&
                !(address.getLatitude() < 1) &&
                !(address.getLongitude() < 1) &&
                (address.getFeatureName().length() <= 7) &&
                address.getFeatureName().matches(".*\\d+.*");
    }

    // Geocoding runs inside flatMap so that a failed lookup turns into an empty stream
    private adq<List<Address>> reverseGeoCoding(final Geocoder geocoder, final double latitude, final double longitude) {
        // An IOException from getFromLocation, asked for at most one result, becomes adq.b().
        return adq.a((Object) adq.b())
                .d(ignored -> {
                    try {
                        return adq.<List<Address>>a(geocoder.getFromLocation(latitude, longitude, 1));
                    } catch (IOException e) {
                        return adq.b();
                    }
                });
    }

    @Deprecated
    public adq<RoutePoint> getAddressLocation(final String street, final String house) {
        return networkService.evrivelApi().autocompleteLocation(street, house);
    }

    /**
     * GEOCODE points are answered locally with a clone; other points are resolved by the server
     * from address name and house number.
     */
    public adq<RoutePoint> getAddressLocation(RoutePoint routePoint) {
        return routePoint.getAType() == AddressSourceType.GEOCODE ?
                adq.a(routePoint.clone()) :
                networkService.evrivelApi().autocompleteLocation(routePoint.getAddressName(), routePoint.getHouseNumber());
    }

    /**
     * Requires both the stored determineLocation preference and available Play services.
     */
    public boolean canLoadLocation() {
        return credentialsStorage.determineLocation() &&
                AndroidUtil.isPlayServicesEnabled(pj.f());
    }
}
