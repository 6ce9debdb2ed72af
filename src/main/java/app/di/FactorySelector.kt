package app.di

import app.carclass2.PaymentSectionFilter
import app.carclass2.UserPaymentMethodsInteractor
import di.core.g0_2
import di.core.i0_2
import di.core.n_2
import wc.i_2
import wc.o_2

// Picks the provider binding that matches the requested subtype.
class FactorySelector(private val binding: n_2.b_2) : (g0_2<out UserPaymentMethodsInteractor>) -> i_2<in Any, in Unit, out UserPaymentMethodsInteractor> {
    /**
     * The token and the factory are chosen by the same test, so both branches must change together
     * or they will disagree.
     */
    override fun invoke(type: g0_2<out UserPaymentMethodsInteractor>): i_2<in Any, in Unit, out UserPaymentMethodsInteractor> {
        val requestedClass = i0_2.i(type)
        // This is an exact class match: a subclass of PaymentSectionFilter falls into the
        // interactor branch.
        val token = if (requestedClass == PaymentSectionFilter::class.java) {
            PaymentSectionFilterTypeToken()
        } else {
            UserPaymentMethodsInteractorAltTypeToken()
        }

        val key = binding.a()
        val factory = if (requestedClass == PaymentSectionFilter::class.java) {
            PaymentSectionFilterFactory.instance
        } else {
            UserPaymentMethodsInteractorFactory.instance
        }

        // The key, the token and the factory are combined into a fresh o_2 on each call.
        return o_2(key, i0_2.b(token), factory)
    }
}
