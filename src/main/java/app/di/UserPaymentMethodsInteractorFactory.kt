package app.di

import app.carclass2.UserPaymentMethodsInteractor
import di.core.i0_2
import wc.j_2

class UserPaymentMethodsInteractorFactory : (j_2<*>) -> UserPaymentMethodsInteractor {
    override fun invoke(provider: j_2<*>): UserPaymentMethodsInteractor {
        // The lookup goes through the Alt token, unlike PaymentSectionFilterFactory.
        val paymentRepository = provider.a().b(i0_2.b(PaymentRepositoryAltTypeToken()), (null as Any?))
        return UserPaymentMethodsInteractor(paymentRepository)
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every FactorySelector call.
         */
        val instance: UserPaymentMethodsInteractorFactory = UserPaymentMethodsInteractorFactory()
    }
}
