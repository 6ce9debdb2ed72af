package app.di

import org.kodein.di.generic.instance
import push.PushService
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Binding for a singleton scope; builds a PushService from one untagged dependency resolved from
 * the container.
 */
class PushServiceBinding : (NoArgSimpleBindingKodein<*>) -> PushService {
    // Resolves the untagged dependency and wraps it in a new PushService.
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): PushService = PushService(
        scope.instance()
    )
}
