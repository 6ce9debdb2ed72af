package app.di

import di.core.TypeToken
import growth.analytics.FinalPriceTooltipGroupProvider

// Type token for FinalPriceTooltipGroupProvider.
class TaskTypeRef : TypeToken<FinalPriceTooltipGroupProvider>()
