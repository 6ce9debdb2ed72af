package ua.com.renritra.base.data.remote.rest.api

import retrofit2.Call
import retrofit2.http.GET
import ua.com.renritra.base.data.remote.rest.response.SpeedTestResponse

/**
 * A blocking call: the caller times it to judge the connection.
 */
interface SpeedTestApi {
    @GET("/api/v1/speed-test")
    fun speedTest(): Call<SpeedTestResponse>
}
