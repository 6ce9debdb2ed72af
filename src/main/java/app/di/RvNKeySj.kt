/*
 * Fixes CashDiscountEligibility as the generic supertype so it can serve as a type key.
 */
package app.di

import app.ride2.CashDiscountEligibility
import org.kodein.di.TypeReference

internal class RvNKeySj : TypeReference<CashDiscountEligibility>()
