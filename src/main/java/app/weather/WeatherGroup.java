/*
 * Coarse weather groups, where each constant's string value, read through getValue, is its own
 * name in lowercase.
 */
package app.weather;

public enum WeatherGroup {
    Clear("clear"),
    Thunderstorm("thunderstorm"),
    Fog("fog"),
    Haze("haze"),
    Smoke("smoke"),
    Rain("rain"),
    Snow("snow"),
    Mist("mist"),
    Drizzle("drizzle"),
    Clouds("clouds"),
    Dust("dust"),
    Squall("squall");
    
    WeatherGroup(String value) {
        this.value = value;
    }
    
    private final String value;
    
    public final String getValue() {
        return this.value;
    }
}
