package app.di

import di.core.TypeToken
import ua.com.renritra.screen.activeorderchangepayment.ActiveOrderChangePaymentMethodViewModel

/**
 * Records the ActiveOrderChangePaymentMethodViewModel pair type as a generic argument readable at
 * runtime.
 */
class ActiveOrderChangePaymentMethodViewModelMapTypeToken : TypeToken<Pair<Class<ActiveOrderChangePaymentMethodViewModel>, () -> ActiveOrderChangePaymentMethodViewModel>>()
