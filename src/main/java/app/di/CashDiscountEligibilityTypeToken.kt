package app.di

import app.ride2.CashDiscountEligibility
import di.core.TypeToken

/**
 * Type key for CashDiscountEligibility, built by ProvideCashDiscountEligibility.
 */
class CashDiscountEligibilityTypeToken : TypeToken<CashDiscountEligibility>()
