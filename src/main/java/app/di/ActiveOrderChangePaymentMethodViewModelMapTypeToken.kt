/*
 * Captures the full generic type of a pair holding ActiveOrderChangePaymentMethodViewModel's Class
 * and a no-argument factory for it.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.activeorderchangepayment.ActiveOrderChangePaymentMethodViewModel

class ActiveOrderChangePaymentMethodViewModelMapTypeToken : TypeReference<Pair<Class<ActiveOrderChangePaymentMethodViewModel>, () -> ActiveOrderChangePaymentMethodViewModel>>()
