/*
 * Retrofit endpoints for finding the rider's city and searching addresses. Each call returns an
 * RxJava Single that sends the request when it is subscribed and emits the parsed body once.
 */
package ua.com.renritra.base.data.remote.rest.api

import address.AddressDetails2
import address.AddressList
import address.GoogleAutocompleteAddressResponse
import address.RecentAddress
import app.city2.City
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressesApi {

    /**
     * This is the same path as Api.getCities, but here both coordinates are non-null, so both
     * always go into the query.
     */
    @GET("/api/v1/cities")
    fun getUserCity(@Query("lat") lat: Double, @Query("lng") lng: Double): Single<List<City>>

    @GET("/api/v1/addresses/nearest")
    fun getAddresses(@Query("lat") lat: Double,
                     @Query("lng") lng: Double,
                     @Query("size_per_trip_type") sizePerTripType: Int): Single<AddressList>

    /**
     * The session token is sent with autocomplete and passed again to getAddressDetails under the
     * same query name; a null province leaves the query out.
     */
    @GET("/api/v1/addresses/autocomplete")
    fun getAddressListByQuery(@Query("search") query: String,
                              @Query("count") count: Int,
                              @Query("session_token") sessionId: String,
                              @Query("province") province: String?): Single<GoogleAutocompleteAddressResponse>

    /**
     * Kotlin fills in the includeGeo default at the call site, so a caller that leaves it out
     * still sends include_geo=true.
     */
    @GET("/api/v1/addresses/{addressId}")
    fun getAddressDetails(@Path("addressId") addressId: String,
                          @Query("session_token") sessionId: String,
                          @Query("include_geo") includeGeo: Boolean = true): Single<AddressDetails2>

    /**
     * The answer is parsed as one RecentAddress object rather than a List, unlike the city lookup
     * above.
     */
    @GET("/api/v1/addresses/recent")
    fun getRecentAddresses(@Query("size") size: Int): Single<RecentAddress>
}
