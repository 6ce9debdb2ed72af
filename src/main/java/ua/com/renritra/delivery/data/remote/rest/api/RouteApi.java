/*
 * Declares Retrofit route endpoints that return an RxJava Single. It fetches driver routes by
 * order uid or by share id, and builds routes from a list of points for either kind of order.
 */
package ua.com.renritra.delivery.data.remote.rest.api;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import app.delivery4.ActiveOrderDriverRoute2;

import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RouteApi {

    @GET("/api/v1/orders/{uid}/driver-route")
    Single<ActiveOrderDriverRoute2> getDriverRoute(@Path("uid") String orderId);

    /**
     * Retrofit repeats the points key once per list element, so the list [a, b] becomes
     * ?points=a&points=b.
     */
    @GET("/api/v1/routes")
    Single<GetRouteResponse> getRoutes(@Query("points") List<String> points);

    @GET("/api/v1/share/{shareId}/driver-route")
    Single<ActiveOrderDriverRoute2> getSharedOrderDriverRoute(@Path("shareId") String shareId);

    @GET("/api/v1/share/{shareId}/routes")
    Single<GetRouteResponse> getSharedOrderRoutes(
            @Path("shareId") String shareId,
            @Query("points") List<String> points
    );
}
