package app.di

import di.core.TypeToken
import growth.analytics.GrowthPriceAnalytics

class TypeTokenGl : TypeToken<GrowthPriceAnalytics>()
