package app.di

import di.core.TypeToken
import growth.analytics.FinalPriceTooltipGroupProvider

class TypeTokenHl : TypeToken<FinalPriceTooltipGroupProvider>()
