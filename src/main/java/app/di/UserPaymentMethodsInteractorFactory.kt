/*
 * Builds a UserPaymentMethodsInteractor from AppRepository.PaymentRepository, resolved through
 * PaymentRepositoryAltTypeToken with a null tag, so the untagged binding is used.
 */
package app.di

import org.kodein.di.TT
import app.carclass2.UserPaymentMethodsInteractor
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class UserPaymentMethodsInteractorFactory : (NoArgSimpleBindingKodein<*>) -> UserPaymentMethodsInteractor {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): UserPaymentMethodsInteractor {
        val paymentRepository = provider.Instance(TT(PaymentRepositoryAltTypeToken()), (null as Any?))
        return UserPaymentMethodsInteractor(paymentRepository)
    }

    companion object {
        /**
         * FactorySelector hands this shared instance to its Provider for any requested type other
         * than exactly PaymentSectionFilter.
         */
        val instance: UserPaymentMethodsInteractorFactory = UserPaymentMethodsInteractorFactory()
    }
}
