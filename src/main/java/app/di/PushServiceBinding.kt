package app.di

import org.kodein.di.generic.instance
import ua.com.renritra.service.notification.InfobipPushActionsWrapper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Binding for a singleton scope; builds the InfobipPushActionsWrapper from one untagged dependency resolved from
 * the container.
 */
class PushServiceBinding : (NoArgSimpleBindingKodein<*>) -> InfobipPushActionsWrapper {
    // Resolves the untagged dependency and wraps it in a new InfobipPushActionsWrapper.
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): InfobipPushActionsWrapper = InfobipPushActionsWrapper(
        scope.instance()
    )
}
