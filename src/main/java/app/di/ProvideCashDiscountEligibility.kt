/*
 * Builds CashDiscountEligibility from two container lookups: the payment section comes through the
 * PaymentRepositoryTypeKey token with no tag, and remote config is resolved by its parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.CashDiscountEligibility
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideCashDiscountEligibility : Function1<NoArgSimpleBindingKodein<*>, CashDiscountEligibility> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): CashDiscountEligibility {
        return CashDiscountEligibility(
            paymentSection = provider.Instance(TT(PaymentRepositoryTypeKey()), null),
            remoteConfigSection = provider.instance())
    }
}
