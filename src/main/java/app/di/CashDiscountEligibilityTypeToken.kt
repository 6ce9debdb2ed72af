/*
 * Keeps CashDiscountEligibility's generic type at runtime for Kodein container lookups.
 */
package app.di

import app.ride2.CashDiscountEligibility
import org.kodein.di.TypeReference

class CashDiscountEligibilityTypeToken : TypeReference<CashDiscountEligibility>()
