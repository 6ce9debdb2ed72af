/*
 * Captures GrowthPriceAnalytics as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthPriceAnalytics

public class GrowthPriceAnalyticsTypeToken : TypeReference<GrowthPriceAnalytics>()
