/*
 * Builds the suggestion lists shown while a route point is being entered. Typed text goes to the
 * network search, while empty text yields saved addresses plus recent history points. The overload
 * that takes a point number may then put a current-location or taximeter row in front. validate
 * checks a chosen RoutePoint and returns a string resource id, or -1 when it can be used.
 */
package ua.com.renritra.lib.features.autocomplete;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import ua.com.evrivel.internal.MainScheduler;
import rx.Observable;
import rx.schedulers.Schedulers;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.LocationInMemStorage;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.RoutePoint;

public class AutocompleteCase {

    /**
     * Point numbers passed to the three-argument getAutocomplete: index 0 can get the cached
     * location row, and index 1 the taximeter row.
     */
    public static final int POINT_ONE_ADD_LOCATION = 0;
    public static final int POINT_TWO_ADD_TAXIMETER = 1;

    private final INetworkService networkService;
    private final AddressCase addressCase;
    private final HistoryCase historyCase;
    private final LocationInMemStorage locationInMemStorage;

    public AutocompleteCase(INetworkService networkService, HistoryCase historyCase, AddressCase addressCase,
                            LocationInMemStorage locationInMemStorage) {
        this.networkService = networkService;
        this.historyCase = historyCase;
        this.addressCase = addressCase;
        this.locationInMemStorage = locationInMemStorage;
    }

    public Observable<List<Autocomplete>> getAddressNameAutocomplete(String addressName) {
        return networkService.evrivelApi()
                .autocomplete(addressName, "10")
                .onErrorResumeNext(Observable.empty())
                .map(list -> list == null ? Collections.<RoutePoint>emptyList() : list)
                .flatMap(RxPretty::iterate)
                .map(routePoint -> Autocomplete.getInstance(routePoint, AutocompleteType.Autocomplete))
                .toList();
    }

    public Observable<List<Autocomplete>> getFavouriteAutocomplete() {
        return addressCase.queryAllAndCopy()
                .flatMap(RxPretty::iterate)
                .map(Autocomplete::getInstance)
                .mergeWith(historyCase.queryAllAndCopy()
                        .flatMap(RxPretty::iterate)
                        .map(order -> order.getRoute().getRoutePoints())
                        .flatMap(RxPretty::iterate)
                        .distinct(RoutePoint::stringOfAddressAndHome)
                        .filter(routePoint -> !routePoint.isTaximeterType())
                        .map(routePoint -> Autocomplete.getInstance(routePoint, AutocompleteType.History))
                        .take(5))
                .toList();
    }

    public Observable<List<Autocomplete>> getAutocomplete(String address) {
        // A query that passes notEmpty is searched on the io scheduler and delivered on the main
        // scheduler; one that passes isEmpty gets favourites instead.
        return Observable.merge(
                Observable.just(address)
                        .filter(TextUtils::notEmpty)
                        .observeOn(Schedulers.io())
                        .flatMap(this::getAddressNameAutocomplete)
                        .observeOn(MainScheduler.get()),
                Observable.just(address)
                        .filter(TextUtils::isEmpty)
                        .flatMap(o -> getFavouriteAutocomplete()));
    }

    public Observable<List<Autocomplete>> getAutocomplete(String address, int pointNumber, String taximeterAddress) {
        return getAutocomplete(address)
                .doOnNext(list -> {
                    // Extras are added only when the list is empty or starts with a non-search
                    // item such as a favourite; a search result list is left as it is. For
                    // example, point 1 with empty text puts the taximeter row at index 0, above
                    // the favourites.
                    if (list.isEmpty() || list.get(0).getAutocompleteType() != AutocompleteType.Autocomplete) {
                        if (pointNumber == POINT_ONE_ADD_LOCATION && locationInMemStorage.isCacheAvailable()) {
                            list.add(0, Autocomplete.getInstance(locationInMemStorage.getAutocomplete(), AutocompleteType.Location));
                        } else
                        if (pointNumber == POINT_TWO_ADD_TAXIMETER) {
                            list.add(0, Autocomplete.getTaximeterInstance(taximeterAddress));
                        }
                    }
                });
    }

    public int validate(RoutePoint autocomplete) {
        if (autocomplete == null) {
            return R.string.autocomplete_pick_location_or_enter_address;
        }

        if (!autocomplete.getIsPlace() && TextUtils.isEmpty(autocomplete.getHouseNumber())) {
            return R.string.autocomplete_enter_house_number;
        }

        // Reached only when the point is set and is either a place or has a house number.
        return -1;
    }

    /**
     * Returns the network call unchanged, with no scheduler switch or error handling added here.
     */
    public Observable<ResponseBody> loadNightMapJsonFile() {
        return networkService.evrivelApi().downloadJsonGoogleMapFile();
    }
}
