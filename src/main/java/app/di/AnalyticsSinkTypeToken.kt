/*
 * Subclassing TypeReference keeps AnalyticsSink as a runtime type for container lookups.
 */
package app.di

import app.analytics.AnalyticsSink
import org.kodein.di.TypeReference

class AnalyticsSinkTypeToken : TypeReference<AnalyticsSink>()
