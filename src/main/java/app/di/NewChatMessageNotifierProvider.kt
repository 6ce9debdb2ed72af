package app.di

import app.chat.NewChatMessageNotifier
import bindings.ProviderScope
import di.core.KClassFactory

/**
 * Builds a NewChatMessageNotifier from two scope lookups, passed in constructor order.
 */
class NewChatMessageNotifierProvider : (ProviderScope) -> NewChatMessageNotifier {
    override fun invoke(scope: ProviderScope): NewChatMessageNotifier {
        // The null second argument is passed on every lookup here, with no tag or qualifier set.
        return NewChatMessageNotifier(
            scope.direct().instance(KClassFactory.create(ConfigKeyToken()), null),
            scope.direct().instance(KClassFactory.create(PlatformKeyToken()), null),
        )
    }

}
