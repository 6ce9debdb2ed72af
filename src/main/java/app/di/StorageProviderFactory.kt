package app.di

import app.map.SubscribeGoogleLabelPaddingUpdateUseCase
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds SubscribeGoogleLabelPaddingUpdateUseCase from its scope dependency.
internal class StorageProviderFactory : (ProviderScope) -> SubscribeGoogleLabelPaddingUpdateUseCase {
    /**
     * Pulls one dependency keyed by GoogleLabelPaddingInputTypeRef from scope; that binding must
     * be registered in the same scope before this factory runs.
     */
    override fun invoke(provider: ProviderScope): SubscribeGoogleLabelPaddingUpdateUseCase {
        return SubscribeGoogleLabelPaddingUpdateUseCase(
            provider.scope.get(KClassFactory.of(GoogleLabelPaddingInputTypeRef()), null)
        )
    }
}
