/*
 * Declares one Retrofit call that fetches weather from a fixed path and delivers it as a single
 * RxJava result, using no parameters or headers.
 */
package ua.com.renritra.base.data.remote.rest.api;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;

import ua.com.renritra.base.data.remote.rest.response.weather.WeatherResponse;

public interface WeatherApi {
    @GET("/api/v1/weather")
    Single<WeatherResponse> getWeather();
}
