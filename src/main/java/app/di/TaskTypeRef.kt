package app.di

import org.kodein.di.TypeReference
import growth.analytics.FinalPriceTooltipGroupProvider

// Type token for FinalPriceTooltipGroupProvider.
class TaskTypeRef : TypeReference<FinalPriceTooltipGroupProvider>()
