/*
 * Captures the ActiveOrderDebtChecker type as a Kodein generic type reference.
 */
package app.di

import app.payment3.ActiveOrderDebtChecker
import org.kodein.di.TypeReference

class ActiveOrderDebtCheckerTypeKey : TypeReference<ActiveOrderDebtChecker>()
