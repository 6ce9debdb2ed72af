/*
 * Carries one weather reading that Gson parses from JSON, filling the private fields by reflection
 * from the keys given in @SerializedName; the class has no setters, and callers only read values
 * back through the getters. Every field is a boxed type, so a key that is missing from the JSON,
 * or sent as null, shows up as null rather than zero. Check for null before unboxing, or the
 * getter's result throws on arithmetic or comparison.
 */
package ua.com.renritra.base.data.remote.rest.response.weather;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class WeatherResponse {
    public static final int $stable = 0;

    @SerializedName("city")
    private String city;

    @SerializedName("city_id")
    private Integer cityId;

    @SerializedName("clouds")
    private Integer clouds;

    /**
     * Holds the fine-grained description, while status below holds the broader group. Each decodes
     * to null when the JSON string is not one of its enum's serialized names.
     */
    @SerializedName("detailed_status")
    private WeatherDetailedStatusResponse detailedStatus;

    @SerializedName("feels_like")
    private Float feelsLike;

    @SerializedName("heat_index")
    private Float heatIndex;

    @SerializedName("humidity")
    private Integer humidity;

    @SerializedName("pressure")
    private Integer pressure;

    @SerializedName("rain")
    private Float rain;

    @SerializedName("snow")
    private Float snow;

    @SerializedName("status")
    private WeatherStatusResponse status;

    /**
     * The sunrise and sunset times and timestamp are kept as the raw Long values received; this
     * class does no conversion to a date or time zone.
     */
    @SerializedName("sunrise_time_utc")
    private Long sunriseTimeUtc;

    @SerializedName("sunset_time_utc")
    private Long sunsetTimeUtc;

    @SerializedName("temperature")
    private Float temperature;

    /**
     * temperatureMin and temperatureMax are stored exactly as sent; nothing here checks that min
     * is not above max or that temperature lies between them.
     */
    @SerializedName("temperature_max")
    private Float temperatureMax;

    @SerializedName("temperature_min")
    private Float temperatureMin;

    @SerializedName("timestamp")
    private Long timestamp;

    @SerializedName("visibility_distance")
    private Integer visibilityDistance;

    @SerializedName("wind_deg")
    private Integer windDeg;

    @SerializedName("wind_speed")
    private Integer windSpeed;

    public final String getCity() {
        return this.city;
    }

    public final Integer getCityId() {
        return this.cityId;
    }

    public final Integer getClouds() {
        return this.clouds;
    }

    public final WeatherDetailedStatusResponse getDetailedStatus() {
        return this.detailedStatus;
    }

    public final Float getFeelsLike() {
        return this.feelsLike;
    }

    public final Float getHeatIndex() {
        return this.heatIndex;
    }

    public final Integer getHumidity() {
        return this.humidity;
    }

    public final Integer getPressure() {
        return this.pressure;
    }

    public final Float getRain() {
        return this.rain;
    }

    public final Float getSnow() {
        return this.snow;
    }

    public final WeatherStatusResponse getStatus() {
        return this.status;
    }

    public final Long getSunriseTimeUtc() {
        return this.sunriseTimeUtc;
    }

    public final Long getSunsetTimeUtc() {
        return this.sunsetTimeUtc;
    }

    public final Float getTemperature() {
        return this.temperature;
    }

    public final Float getTemperatureMax() {
        return this.temperatureMax;
    }

    public final Float getTemperatureMin() {
        return this.temperatureMin;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final Integer getVisibilityDistance() {
        return this.visibilityDistance;
    }

    public final Integer getWindDeg() {
        return this.windDeg;
    }

    public final Integer getWindSpeed() {
        return this.windSpeed;
    }

}
