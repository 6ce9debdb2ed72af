/*
 * Retrofit endpoints for the signed-in rider under /api/v1/me, plus cities, city settings,
 * favourites and donations. Reads return an RxJava Single of the parsed body. Most writes return a
 * Completable that only reports success or failure, but the two preference updates return the
 * stored preferences as a Single. Nothing is sent until the returned source is subscribed.
 */
package ua.com.renritra.base.data.remote.rest.api

import app.city2.City
import app.model.favorite.FavoriteGateway
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import location.LocationRequest2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.renritra.base.data.remote.rest.request.DonationRequest
import ua.com.renritra.base.data.remote.rest.request.UserUpdateRequest
import ua.com.renritra.base.data.remote.rest.request.user.ConfirmationEmailRequest
import ua.com.renritra.base.data.remote.rest.request.user.UpdateBirthDateRequest
import ua.com.renritra.base.data.remote.rest.request.user.UpdateGenderRequest
import ua.com.renritra.base.data.remote.rest.request.user.UserCityPreferencesRequest
import ua.com.renritra.base.data.remote.rest.request.user.UserDetailsRequest
import ua.com.renritra.base.data.remote.rest.request.user.UserPreferencesRequest
import ua.com.renritra.base.data.remote.rest.response.CitySettingsResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserCityPreferencesResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserDetailsResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserPreferencesResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserRemote
import ua.com.renritra.data.remote.rest.request.AddFavoriteGatewayRequest
import ua.com.renritra.data.remote.rest.request.UpdateEmailRequest
import ua.com.renritra.data.remote.rest.request.UpdateFavoriteGatewayRequest

/**
 * The rider's account, settings, cities and favourite addresses.
 */
interface Api {
    /**
     * GET, PUT and DELETE share the /api/v1/me path. Only the HTTP method decides whether the
     * account is read, updated or deleted.
     */
    @GET("/api/v1/me")
    fun me(): Single<UserRemote>

    @PUT("/api/v1/me")
    fun updateUser(@Body request: UserUpdateRequest): Completable

    /**
     * The Completable completes on a 2xx answer. With Retrofit's RxJava adapter, any other status
     * makes it fail with an HttpException.
     */
    @DELETE("/api/v1/me")
    fun deleteRiderAccount(): Completable

    /**
     * The details and email calls below are sub-paths of /api/v1/me, and each one has its own
     * request type.
     */
    @GET("/api/v1/me/details")
    fun getUserDetails(): Single<UserDetailsResponse>

    @PUT("/api/v1/me/details")
    fun updateUserDetails(@Body request: UserDetailsRequest): Completable

    @PUT("/api/v1/me/email")
    fun updateEmail(@Body request: UpdateEmailRequest): Completable

    @POST("/api/v1/me/email/confirmation")
    fun confirmEmail(@Body request: ConfirmationEmailRequest): Completable

    @PUT("/api/v1/me/gender")
    fun updateGender(@Body request: UpdateGenderRequest): Completable

    @PUT("/api/v1/me/birth-date")
    fun updateBirthDate(@Body request: UpdateBirthDateRequest): Completable

    @GET("/api/v1/me/preferences")
    fun getUserPreferences(): Single<UserPreferencesResponse>

    /**
     * Unlike the other PUTs here, this call returns a body, so the caller gets the server's copy
     * of the preferences without a second GET.
     */
    @PUT("/api/v1/me/preferences")
    fun updateUserPreferences(@Body request: UserPreferencesRequest): Single<UserPreferencesResponse>

    /**
     * cityId is an Int placed in the path. For example, 12 gives /api/v1/me/city-preferences/12.
     */
    @GET("/api/v1/me/city-preferences/{cityId}")
    fun getUserCityPreferences(@Path("cityId") cityId: Int): Single<UserCityPreferencesResponse>

    /**
     * This sends the same path as the getter with PUT and answers the updated city preferences.
     */
    @PUT("/api/v1/me/city-preferences/{cityId}")
    fun updateUserCityPreferences(@Path("cityId") cityId: Int,
                                  @Body request: UserCityPreferencesRequest): Single<UserCityPreferencesResponse>

    @POST("/api/v1/me/location")
    fun sendUserLocation(@Body request: LocationRequest2): Completable

    /**
     * A null coordinate leaves its query out, and the server answers every city.
     */
    @GET("/api/v1/cities")
    fun getCities(@Query("lat") latitude: Double?, @Query("lng") longitude: Double?): Single<List<City>>

    @GET("/api/v1/cities/settings")
    fun getCitySettings(): Single<CitySettingsResponse>

    /**
     * The JSON list is parsed directly into FavoriteGateway models.
     */
    @GET("/api/v1/favorites")
    fun getFavoritesAddresses(): Single<List<FavoriteGateway>>

    @POST("/api/v1/favorites")
    fun addFavoriteAddress(@Body request: AddFavoriteGatewayRequest): Completable

    /**
     * id is a String path segment. For example, "a1" gives /api/v1/favorites/a1.
     */
    @PUT("/api/v1/favorites/{id}")
    fun updateFavoriteGateway(@Path("id") id: String, @Body request: UpdateFavoriteGatewayRequest): Completable

    /**
     * Add, update and remove all return a Completable, so none of them hands back the stored
     * entry. The list has to be read again with getFavoritesAddresses.
     */
    @DELETE("/api/v1/favorites/{id}")
    fun removeFavoriteAddressGateway(@Path("id") id: String): Completable

    /**
     * The DonationRequest body carries the payment id, payment method, amount and currency.
     */
    @POST("/api/v1/donations")
    fun sendDonation(@Body request: DonationRequest): Completable
}
