package app.di

import app.usecase.ChangePasswordUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds ChangePasswordUseCase from whatever the ChangePasswordApiToken binding resolves to.
 */
internal class ChangePasswordUseCaseProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return ChangePasswordUseCase(scope.direct().instance(KClassFactory.typeOf(ChangePasswordApiToken()), null))
    }
}
