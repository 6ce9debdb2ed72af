/*
 * Runtime type token for AnalyticsTracker, used as a Kodein binding key.
 */
package app.di

import app.analytics4.AnalyticsTracker
import org.kodein.di.TypeReference

class ProviderTypeToken43 : TypeReference<AnalyticsTracker>()
