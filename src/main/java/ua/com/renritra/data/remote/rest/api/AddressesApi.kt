/*
 * Declares Retrofit endpoints for location data: a city from coordinates, addresses near a point
 * within a radius, text autocomplete and one address's details. Each call returns an RxJava
 * Single, so nothing is sent until subscription, and it ends with one value or one error.
 */
package ua.com.renritra.data.remote.rest.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.renritra.domain.models.address.AddressDetails
import ua.com.renritra.domain.models.address.AddressDetailsResponse
import ua.com.renritra.domain.models.address.GoogleAutocompleteAddressResponse
import ua.com.renritra.domain.models.location.City

interface AddressesApi {

    @GET("/api/v1/cities")
    fun getUserCity(@Query("lat") lat: Double, @Query("lng") lng: Double): Single<List<City>>

    @GET("/api/v1/addresses/nearest")
    fun getAddresses(@Query("lat") lat: Double,
                     @Query("lng") lng: Double,
                     @Query("radius") radius: Int): Single<List<AddressDetails>>

    /**
     * The same sessionId type feeds session_token here and in getAddressDetails, so one value can
     * tie a search to the detail lookup that follows it.
     */
    @GET("/api/v1/addresses/autocomplete")
    fun getAddressListByQuery(@Query("search") query: String,
                              @Query("count") count: Int,
                              @Query("session_token") sessionId: String): Single<GoogleAutocompleteAddressResponse>

    @GET("/api/v1/addresses/{addressId}")
    fun getAddressDetails(@Path("addressId") addressId: String,
                          @Query("session_token") sessionId: String,
                          @Query("include_geo") includeGeo: Boolean = true): Single<AddressDetailsResponse>
}
