/*
 * Type key for resolving a FinalPriceTooltipGroupProvider from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.FinalPriceTooltipGroupProvider

internal class DependencyTypeTokenAK : TypeReference<FinalPriceTooltipGroupProvider>()
