package app.di

import payment.methods.ActivePaymentMethods
import di.core.TypeToken

/**
 * Injection key under which ActivePaymentMethods is bound and looked up.
 */
class ActivePaymentMethodsTypeKey : TypeToken<ActivePaymentMethods>()
