/*
 * Declares Retrofit endpoints for route geometry, either through given points or the driver's
 * route, for an order uid or a share id; each is returned as a Single.
 */
package ua.com.renritra.data.remote.rest.api;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse;
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute;

public interface RouteApi {

    /**
     * Retrofit expands the list into one repeated points query parameter per element, so two
     * points give ?points=a&points=b.
     */
    @GET("/api/v1/routes")
    Single<GetRouteResponse> getRoutes(@Query("points") List<String> points);

    @GET("/api/v1/share/{shareId}/routes")
    Single<GetRouteResponse> getSharedOrderRoutes(
            @Path("shareId") String shareId,
            @Query("points") List<String> points);

    @GET("/api/v1/orders/{uid}/driver-route")
    Single<ActiveOrderDriverRoute> getDriverRoute(@Path("uid") String uid);

    @GET("/api/v1/share/{shareId}/driver-route")
    Single<ActiveOrderDriverRoute> getSharedOrderDriverRoute(@Path("shareId") String shareId);
}
