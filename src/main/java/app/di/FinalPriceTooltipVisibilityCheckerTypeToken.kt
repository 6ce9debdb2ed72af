/*
 * Captures FinalPriceTooltipVisibilityChecker as a TypeReference superclass argument for Kodein
 * lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.FinalPriceTooltipVisibilityChecker

public class FinalPriceTooltipVisibilityCheckerTypeToken : TypeReference<FinalPriceTooltipVisibilityChecker>()
