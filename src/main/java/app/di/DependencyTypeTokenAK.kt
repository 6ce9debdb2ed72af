package app.di

import di.core.TypeToken
import growth.analytics.FinalPriceTooltipGroupProvider

/**
 * Type key for resolving a FinalPriceTooltipGroupProvider from the injector.
 */
internal class DependencyTypeTokenAK : TypeToken<FinalPriceTooltipGroupProvider>()
