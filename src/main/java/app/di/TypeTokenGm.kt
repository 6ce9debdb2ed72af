package app.di

import di.core.TypeToken
import growth.analytics.GrowthFinalPriceAnalytics

class TypeTokenGm : TypeToken<GrowthFinalPriceAnalytics>()
