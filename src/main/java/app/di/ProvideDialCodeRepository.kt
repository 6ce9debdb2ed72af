package app.di

import app.auth.dialcode.DialCodeRepository
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory the container invokes to build a DialCodeRepository from its single dependency.
 */
class ProvideDialCodeRepository : Function1<ProviderScope, DialCodeRepository> {
    /**
     * Resolves the payment repository through the container; the null second argument passes no
     * tag.
     */
    override fun invoke(provider: ProviderScope): DialCodeRepository {
        return DialCodeRepository(
            paymentRepository = provider.directDi.getInstance(KClassFactory.from(DialCodeRepositoryDependency()), null))
    }
}
