/*
 * Maps each detailed weather description string in a JSON response to an enum constant, which Gson
 * picks by the @SerializedName value rather than by the constant name. WeatherResponse holds one
 * of these in its detailedStatus field, next to the coarser group kept in WeatherStatusResponse.
 */
package ua.com.renritra.base.data.remote.rest.response.weather;

import com.google.gson.annotations.SerializedName;

/**
 * Matching is exact and case-sensitive on the snake_case strings. With Gson's default enum
 * handling a string not listed here reads as null, so a new server value needs a new constant with
 * that serialized name.
 */
public enum WeatherDetailedStatusResponse {

    @SerializedName("light_intensity_drizzle")
    LightIntensityDrizzle,

    @SerializedName("heavy_shower_snow")
    HeavyShowerSnow,

    @SerializedName("snow")
    Snow,

    @SerializedName("shower_rain")
    ShowerRain,

    @SerializedName("broken_clouds")
    BrokenClouds,

    @SerializedName("shower_drizzle")
    ShowerDrizzle,

    @SerializedName("scattered_clouds")
    ScatteredClouds,

    @SerializedName("rain_and_snow")
    RainAndSnow,

    @SerializedName("light_rain_and_snow")
    LightRainAndSnow,

    /**
     * sky_is_clear and clear_sky are two different strings that map to two different constants, so
     * code that checks for clear weather has to test both.
     */
    @SerializedName("sky_is_clear")
    SkyIsClear,

    @SerializedName("thunderstorm_with_rain")
    ThunderstormWithRain,

    @SerializedName("very_heavy_rain")
    VeryHeavyRain,

    @SerializedName("freezing_rain")
    FreezingRain,

    @SerializedName("dust")
    Dust,

    @SerializedName("fog")
    Fog,

    @SerializedName("light_snow")
    LightSnow,

    @SerializedName("smoke")
    Smoke,

    @SerializedName("overcast_clouds")
    OvercastClouds,

    @SerializedName("heavy_intensity_shower_rain")
    HeavyIntensityShowerRain,

    @SerializedName("heavy_snow")
    HeavySnow,

    @SerializedName("heavy_intensity_rain")
    HeavyIntensityRain,

    @SerializedName("drizzle")
    Drizzle,

    @SerializedName("light_rain")
    LightRain,

    @SerializedName("mist")
    Mist,

    @SerializedName("sleet")
    Sleet,

    @SerializedName("shower_snow")
    ShowerSnow,

    @SerializedName("few_clouds")
    FewClouds,

    @SerializedName("proximity_squalls")
    ProximitySqualls,

    @SerializedName("light_shower_sleet")
    LightShowerSleet,

    @SerializedName("thunderstorm_with_light_rain")
    ThunderstormWithLightRain,

    @SerializedName("moderate_rain")
    ModerateRain,

    @SerializedName("shower_sleet")
    ShowerSleet,

    @SerializedName("proximity_thunderstorm")
    ProximityThunderstorm,

    @SerializedName("haze")
    Haze,

    @SerializedName("thunderstorm_with_heavy_rain")
    ThunderstormWithHeavyRain,

    @SerializedName("light_shower_snow")
    LightShowerSnow,

    @SerializedName("clear_sky")
    ClearSky,

    @SerializedName("thunderstorm")
    Thunderstorm
}
