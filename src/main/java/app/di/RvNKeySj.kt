package app.di

import app.ride2.CashDiscountEligibility
import di.core.TypeToken

/**
 * Type key for CashDiscountEligibility, held in the generic supertype.
 */
internal class RvNKeySj : TypeToken<CashDiscountEligibility>()
