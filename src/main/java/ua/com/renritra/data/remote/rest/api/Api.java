/*
 * Declares a Retrofit interface for the app's general REST endpoints: notifications and promo
 * content, stories, products near a point, order denials, the user's profile and email, cities and
 * saved favorite addresses. Retrofit builds the implementation. Each call returns an RxJava Single
 * that emits the parsed body once or an error, or a Completable when only success or failure is
 * reported. No request is made until the returned stream is subscribed, and ApiDefaultsKt supplies
 * a default notification type for getArchiveMessages.
 */
package ua.com.renritra.data.remote.rest.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ua.com.renritra.data.remote.rest.request.AddFavoriteGatewayRequest;
import ua.com.renritra.data.remote.rest.request.ConfirmationEmailRequest;
import ua.com.renritra.data.remote.rest.request.UpdateEmailRequest;
import ua.com.renritra.data.remote.rest.request.UpdateFavoriteGatewayRequest;
import ua.com.renritra.data.remote.rest.request.UserUpdateRequest;
import ua.com.renritra.data.remote.rest.response.DenialStatisticResponse;
import ua.com.renritra.data.remote.rest.response.UserRemote;
import ua.com.renritra.domain.models.favorites.FavoriteGateway;
import ua.com.renritra.domain.models.location.City;
import ua.com.renritra.data.remote.rest.response.RiderTotalsResponse;
import ua.com.renritra.data.remote.rest.response.StoryListResponse;
import ua.com.renritra.data.remote.rest.response.archive.GetArchiveMessageResponse;
import ua.com.renritra.data.remote.rest.response.archive.PromoNotificationResponse;
import ua.com.renritra.data.remote.rest.response.blacklist.DenialListResponse;
import ua.com.renritra.domain.models.SuperappProductsResponse;
import ua.com.renritra.domain.models.address.DropoffRecommendationsResponse;
import ua.com.renritra.domain.models.events.PromoEvent;
import ua.com.renritra.domain.models.events.PromoEventDetailed;

import app.feedback.SupportFeedback;
import ua.com.renritra.domain.models.location.DriversLocationsResponse;

public interface Api {

    /**
     * Pages through notifications by page and pageSize. getPromoMessages calls the same path with
     * only the type filter and parses the body into a different response class.
     */
    @GET("/api/v1/notifications")
    Single<GetArchiveMessageResponse> getArchiveMessages(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("type") String type);

    @GET("/api/v1/notifications")
    Single<PromoNotificationResponse> getPromoMessages(
            @Query("type") String type);

    @GET("/api/v1/drivers/locations")
    Single<DriversLocationsResponse> getDriversLocations(
            @Query("lat") double lat,
            @Query("lng") double lng);

    /**
     * Retrofit URL-encodes uid before putting it into the path, so an identifier containing a
     * slash or a space stays a single path segment.
     */
    @GET("/api/v1/promocontent/{uid}")
    Single<PromoEventDetailed> getPromoDetails(
            @Path("uid") String uid);

    @GET("/api/v2/products")
    Single<SuperappProductsResponse> getSuperappProducts(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude);

    @GET("/api/v1/stories")
    Single<StoryListResponse> getStories();

    @GET("/api/v1/promocontent")
    Single<List<PromoEvent>> getPromoList();

    @PUT("/api/v1/agent-quality-feedbacks/{uid}")
    Completable sendSupportFeedback(
            @Path("uid") String uid,
            @Body SupportFeedback supportFeedback);

    /**
     * Removes every denial in one call, while removeDriverFromBlacklist below deletes one driver's
     * entry by its id.
     */
    @DELETE("/api/v1/order-denials")
    Completable clearDriversBlacklist();

    @DELETE("/api/v1/order-denials/{driver-id}")
    Completable removeDriverFromBlacklist(
            @Path("driver-id") String driverId);

    /**
     * Uses offset and limit paging, unlike the page and pageSize pair of getArchiveMessages; for
     * example offset 40 with limit 20 asks for the third block of twenty.
     */
    @GET("/api/v1/order-denials")
    Single<DenialListResponse> getDenials(
            @Query("offset") int offset,
            @Query("limit") int limit);

    @GET("/api/v1/order-denials/statistics")
    Single<DenialStatisticResponse> getDenialStatistic();

    @GET("/api/v1/addresses/dropoff-recommendations")
    Single<DropoffRecommendationsResponse> getDropoffRecommendations(@Query("lat") double lat, @Query("lng") double lng);

    @GET("/api/v1/rider-totals")
    Single<RiderTotalsResponse> getRiderTotals(@Query("year") int year);

    @GET("/api/v1/me")
    Single<UserRemote> me();

    @PUT("/api/v1/me")
    Completable updateUser(@Body UserUpdateRequest request);

    @PUT("/api/v1/me/email")
    Completable updateEmail(@Body UpdateEmailRequest request);

    @POST("/api/v1/me/email/confirmation")
    Completable confirmEmail(@Body ConfirmationEmailRequest request);

    @GET("/api/v1/cities")
    Single<List<City>> getCities();

    @GET("/api/v1/favorites")
    Single<List<FavoriteGateway>> getFavoritesAddresses();

    @POST("/api/v1/favorites")
    Completable addFavoriteAddress(@Body AddFavoriteGatewayRequest request);

    @PUT("/api/v1/favorites/{id}")
    Completable updateFavoriteGateway(@Path("id") String id, @Body UpdateFavoriteGatewayRequest request);

    @DELETE("/api/v1/favorites/{id}")
    Completable removeFavoriteAddressGateway(@Path("id") String id);

    final class ApiDefaultsKt {
        /**
         * Fills in a default for type from the mask bits. When bit value 4 is set the given type
         * is ignored and "Order" is sent; otherwise type passes through unchanged, and page and
         * pageSize always pass through. For example, mask 4 with type null calls
         * getArchiveMessages(page, pageSize, "Order"), and mask 0 with type "Custom" sends
         * "Custom". A non-null marker throws UnsupportedOperationException before any request is
         * built.
         */
        public static Single getArchiveMessages2(Api api, int page, int pageSize, String type, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArchiveMessages");
            }
            return api.getArchiveMessages(page, pageSize, (mask & 4) != 0 ? "Order" : type);
        }
    }
}
