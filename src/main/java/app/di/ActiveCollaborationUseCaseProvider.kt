package app.di

import app.collaboration.ActiveCollaborationUseCase
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds ActiveCollaborationUseCase with its api resolved through CollaborationApiToken.
 */
class ActiveCollaborationUseCaseProvider : (ProviderScope) -> Any {
    /**
     * The lookup uses a null tag, like every provider in this package.
     */
    override fun invoke(scope: ProviderScope): Any = ActiveCollaborationUseCase(api = scope.registry.get(factory = KClassFactory.of(key = CollaborationApiToken()), tag = null))
}
