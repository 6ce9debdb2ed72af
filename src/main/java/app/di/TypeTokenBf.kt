package app.di

import app.payment.methods.PaymentMethodSelector
import di.core.e0_2

/**
 * Carries PaymentMethodSelector, the type that ProviderAf builds.
 */
class TypeTokenBf : e0_2<PaymentMethodSelector>()
