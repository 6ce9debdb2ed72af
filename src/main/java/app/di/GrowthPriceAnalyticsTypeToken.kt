package app.di

import di.core.TypeToken
import growth.analytics.GrowthPriceAnalytics

/**
 * A subclass of TypeToken keeps GrowthPriceAnalytics as its superclass type argument.
 */
public class GrowthPriceAnalyticsTypeToken : TypeToken<GrowthPriceAnalytics>()
