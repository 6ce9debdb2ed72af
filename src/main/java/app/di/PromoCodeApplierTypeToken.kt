package app.di

import app.payment.usecases.PromoCodeApplier
import di.core.e0_2

/**
 * Type token for looking up PromoCodeApplier.
 */
class PromoCodeApplierTypeToken : e0_2<PromoCodeApplier>()
