package app.di

import app.ride2.DeepLinkUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds DeepLinkUseCase from the untagged LocationParser binding.
 */
internal class DeepLinkUseCaseProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return DeepLinkUseCase(scope.direct().instance(KClassFactory.typeOf(LocationParserToken()), null))
    }
}
