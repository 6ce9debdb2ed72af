/*
 * Subclassing TypeReference keeps AnalyticsManager as a runtime type for container lookups.
 */
package app.di

import app.analytics3.AnalyticsManager
import org.kodein.di.TypeReference

class AnalyticsManagerTypeToken : TypeReference<AnalyticsManager>()
