package app.di

import app.ride2.CashDiscountEligibility
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for CashDiscountEligibility, combining a remote payment repository with a local data
 * store.
 */
class ProvideCashDiscountEligibility : Function1<ProviderScope, CashDiscountEligibility> {
    override fun invoke(provider: ProviderScope): CashDiscountEligibility {
        // PaymentRepositoryTypeKey names the same type as the other PaymentRepository tokens, so
        // any of them resolves it.
        return CashDiscountEligibility(
            remoteRepository = provider.directDi.getInstance(KClassFactory.from(PaymentRepositoryTypeKey()), null),
            dataStore = provider.directDi.getInstance(KClassFactory.from(CashDiscountDataStoreToken()), null))
    }
}
