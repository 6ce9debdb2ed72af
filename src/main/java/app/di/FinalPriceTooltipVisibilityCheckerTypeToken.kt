package app.di

import di.core.TypeToken
import growth.analytics.FinalPriceTooltipVisibilityChecker

/**
 * A subclass of TypeToken keeps FinalPriceTooltipVisibilityChecker as its superclass type
 * argument.
 */
public class FinalPriceTooltipVisibilityCheckerTypeToken : TypeToken<FinalPriceTooltipVisibilityChecker>()
