/*
 * Kodein type token capturing WeatherOnScreenAnalytics for lookup through TT().
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.WeatherOnScreenAnalytics

class WeatherOnScreenAnalyticsToken : TypeReference<WeatherOnScreenAnalytics>()
