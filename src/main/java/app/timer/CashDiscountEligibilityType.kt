/*
 * Kodein type token that keeps the generic type CashDiscountEligibility for dependency lookup.
 */
package app.timer

import app.ride2.CashDiscountEligibility
import org.kodein.di.TypeReference

class CashDiscountEligibilityType
    : TypeReference<CashDiscountEligibility>()
