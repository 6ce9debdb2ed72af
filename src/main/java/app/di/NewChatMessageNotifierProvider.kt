/*
 * Builds a NewChatMessageNotifier from two dependencies found in the Kodein scope.
 */
package app.di

import org.kodein.di.generic.instance
import app.chat.NewChatMessageNotifier
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class NewChatMessageNotifierProvider : (NoArgSimpleBindingKodein<*>) -> NewChatMessageNotifier {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): NewChatMessageNotifier {
        // Both lookups infer their types from the matching constructor parameters.
        return NewChatMessageNotifier(
            scope.instance(),
            scope.instance(),
        )
    }

}
