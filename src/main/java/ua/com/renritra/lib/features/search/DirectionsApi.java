/*
 * Describes a Retrofit call to the Google Maps Directions JSON endpoint, taking origin,
 * destination and waypoints as query strings and emitting the parsed Path.
 */
package ua.com.renritra.lib.features.search;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import ua.com.renritra.lib.features.search.pathpojo.Path;

public interface DirectionsApi {

  String BASE_URL = "https://maps.googleapis.com/";

  String OPTIMIZE_POINTS = "optimize:true";

  @GET("maps/api/directions/json")
  Observable<Path> getRoutePoints(
      @Query("origin") String origin, @Query("destination") String destination,
      @Query("waypoints") String waypoints);
}
