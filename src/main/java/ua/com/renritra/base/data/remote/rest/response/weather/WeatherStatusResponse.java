/*
 * Maps the capitalised weather group strings from JSON to enum constants by exact @SerializedName
 * match for WeatherResponse.status; any unlisted string reads as null under Gson's default enum
 * handling.
 */
package ua.com.renritra.base.data.remote.rest.response.weather;

import com.google.gson.annotations.SerializedName;

public enum WeatherStatusResponse {

    @SerializedName("Clear")
    Clear,

    @SerializedName("Thunderstorm")
    Thunderstorm,

    @SerializedName("Fog")
    Fog,

    @SerializedName("Haze")
    Haze,

    @SerializedName("Smoke")
    Smoke,

    @SerializedName("Rain")
    Rain,

    @SerializedName("Snow")
    Snow,

    @SerializedName("Mist")
    Mist,

    @SerializedName("Drizzle")
    Drizzle,

    @SerializedName("Clouds")
    Clouds,

    @SerializedName("Dust")
    Dust,

    @SerializedName("Squall")
    Squall
}
