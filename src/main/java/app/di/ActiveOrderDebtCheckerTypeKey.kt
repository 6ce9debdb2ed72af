package app.di

import app.payment3.ActiveOrderDebtChecker
import di.core.TypeToken

/**
 * Injection key under which ActiveOrderDebtChecker is bound and looked up.
 */
class ActiveOrderDebtCheckerTypeKey : TypeToken<ActiveOrderDebtChecker>()
