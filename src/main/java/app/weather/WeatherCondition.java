/*
 * Fine-grained weather conditions with mixed-case constant names. The order is neither
 * alphabetical nor grouped, so inserting or moving a constant changes ordinal() and the order of
 * values().
 */
package app.weather;

public enum WeatherCondition {
    LightIntensityDrizzle,
    HeavyShowerSnow,
    Snow,
    ShowerRain,
    BrokenClouds,
    ShowerDrizzle,
    ScatteredClouds,
    RainAndSnow,
    LightRainAndSnow,
    SkyIsClear,
    ThunderstormWithRain,
    VeryHeavyRain,
    FreezingRain,
    Dust,
    Fog,
    LightSnow,
    Smoke,
    OvercastClouds,
    HeavyIntensityShowerRain,
    HeavySnow,
    HeavyIntensityRain,
    Drizzle,
    LightRain,
    Mist,
    Sleet,
    ShowerSnow,
    FewClouds,
    ProximitySqualls,
    LightShowerSleet,
    ThunderstormWithLightRain,
    ModerateRain,
    ShowerSleet,
    ProximityThunderstorm,
    Haze,
    ThunderstormWithHeavyRain,
    LightShowerSnow,
    ClearSky,
    Thunderstorm
}
