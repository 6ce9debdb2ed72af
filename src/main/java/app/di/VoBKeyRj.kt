package app.di

import app.payment3.ActiveOrderDebtChecker
import di.core.TypeToken

/**
 * Type key for ActiveOrderDebtChecker, held in the generic supertype.
 */
internal class VoBKeyRj : TypeToken<ActiveOrderDebtChecker>()
