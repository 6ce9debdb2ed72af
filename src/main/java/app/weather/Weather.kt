/*
 * Holds one weather snapshot in which every field is nullable, so any reading may be absent. The
 * status and detailed condition are WeatherGroup and WeatherCondition values.
 */
package app.weather

data class Weather(
        val heatIndex: Float?,
        val windSpeed: Int?,
        val sunsetTimeUtc: Long?,
        val city: String?,
        val pressure: Int?,
        val windDeg: Int?,
        val snow: Float?,
        val temperature: Float?,
        val cityId: Int?,
        val sunriseTimeUtc: Long?,
        val visibilityDistance: Int?,
        val clouds: Int?,
        val temperatureMin: Float?,
        val feelsLike: Float?,
        val temperatureMax: Float?,
        val humidity: Int?,
        val timestamp: Long?,
        val status: WeatherGroup?,
        val detailedStatus: WeatherCondition?,
        val rain: Float?
)
