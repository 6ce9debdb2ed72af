package app.di

import app.usecase2.ConfirmCodeUseCase
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds ConfirmCodeUseCase from its scope dependency.
internal class ReaderProviderFactory : (ProviderScope) -> ConfirmCodeUseCase {
    /**
     * The ConfirmCodeUseCase input is keyed by ConfirmCodeInputTypeRef; a new instance is built on
     * every invoke.
     */
    override fun invoke(provider: ProviderScope): ConfirmCodeUseCase {
        return ConfirmCodeUseCase(
            provider.scope.get(KClassFactory.of(ConfirmCodeInputTypeRef()), null)
        )
    }
}
