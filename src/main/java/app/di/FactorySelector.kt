package app.di

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.jvmType
import org.kodein.di.bindings.KodeinBinding
import org.kodein.di.bindings.Provider
import app.carclass2.PaymentSectionFilter
import app.carclass2.UserPaymentMethodsInteractor

// Picks the provider binding that matches the requested subtype.
class FactorySelector(private val binding: Kodein.Builder) : (TypeToken<out UserPaymentMethodsInteractor>) -> KodeinBinding<in Any, in Unit, out UserPaymentMethodsInteractor> {
    /**
     * The token and the factory are chosen by the same test, so both branches must change together
     * or they will disagree.
     */
    override fun invoke(type: TypeToken<out UserPaymentMethodsInteractor>): KodeinBinding<in Any, in Unit, out UserPaymentMethodsInteractor> {
        val requestedClass = type.jvmType
        // This is an exact class match: a subclass of PaymentSectionFilter falls into the
        // interactor branch.
        val token = if (requestedClass == PaymentSectionFilter::class.java) {
            PaymentSectionFilterTypeToken()
        } else {
            UserPaymentMethodsInteractorAltTypeToken()
        }

        val key = binding.contextType
        val factory = if (requestedClass == PaymentSectionFilter::class.java) {
            PaymentSectionFilterFactory.instance
        } else {
            UserPaymentMethodsInteractorFactory.instance
        }

        // The key, the token and the factory are combined into a fresh Provider on each call.
        return Provider(key, TT(token), factory)
    }
}
