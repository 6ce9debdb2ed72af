/*
 * Kodein type key for AnalyticsTracker, made by subclassing TypeReference.
 */
package app.di

import app.analytics4.AnalyticsTracker
import org.kodein.di.TypeReference

class AnalyticsTrackerTypeToken : TypeReference<AnalyticsTracker>()
