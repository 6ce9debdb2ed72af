/*
 * Keeps one autocomplete RoutePoint in memory, stamped with TimeUtil.now() when it is set. It
 * offers the point only while that stamp is at most 15 whole minutes old.
 */
package ua.com.renritra.lib.data;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TimeUtil;
import ua.com.renritra.lib.network.model_json.RoutePoint;

public class LocationInMemStorage {

    private Pair<Long, RoutePoint> locationAutocomplete;

    public void setAutocomplete(RoutePoint routePoint) {
        locationAutocomplete = new Pair<>(TimeUtil.now(), routePoint);
    }

    /**
     * Needs a prior setAutocomplete since creation or the last clear; otherwise the field is null,
     * and this getter skips the freshness check.
     */
    public RoutePoint getAutocomplete() {
        return locationAutocomplete.second;
    }

    public void clear() {
        locationAutocomplete = null;
    }

    // The cached point is valid for 15 minutes.
    public boolean isCacheAvailable() {
        // toMinutes truncates, so an age of 15 min 59 s still counts as 15 and is accepted, while
        // an age of 16 min is rejected.
        return locationAutocomplete != null
                && TimeUnit.MILLISECONDS.toMinutes(TimeUtil.now() - locationAutocomplete.first.longValue()) <= 15L;
    }

    /**
     * Freshness is checked when this method is called, but the pair is read at subscription. A
     * clear in between is caught by the null filter, and the observable then completes empty.
     */
    public Observable<RoutePoint> locationUpdateAsObservable() {
        return Observable.just(isCacheAvailable())
                .filter(RxPretty::isTrue)
                .map(value -> locationAutocomplete)
                .filter(pair -> pair != null)
                .map(pair -> pair.second);
    }
}
