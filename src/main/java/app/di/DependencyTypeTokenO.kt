/*
 * Type key for resolving an AnalyticsTracker from the injector.
 */
package app.di

import app.analytics4.AnalyticsTracker
import org.kodein.di.TypeReference

internal class DependencyTypeTokenO : TypeReference<AnalyticsTracker>()
