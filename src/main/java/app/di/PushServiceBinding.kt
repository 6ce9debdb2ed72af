package app.di

import push.PushService
import scopes.SingletonScope
import types.genericType

/**
 * Binding for a singleton scope; builds a PushService from one untagged dependency resolved from
 * the container.
 */
class PushServiceBinding : (SingletonScope) -> Any {
    // Resolves the untagged dependency and wraps it in a new PushService.
    override fun invoke(scope: SingletonScope): Any = PushService(
        scope.container().instance(genericType(PushServiceArgumentKey()), null)
    )
}
