/*
 * Fixes ActiveOrderDebtChecker as the generic supertype so it can serve as a type key.
 */
package app.di

import app.payment3.ActiveOrderDebtChecker
import org.kodein.di.TypeReference

internal class VoBKeyRj : TypeReference<ActiveOrderDebtChecker>()
