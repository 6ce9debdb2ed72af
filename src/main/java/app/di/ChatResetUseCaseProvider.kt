/*
 * Kodein factory that builds ChatResetUseCase from one untagged dependency, keyed by its inferred
 * parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.chat.ChatResetUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ChatResetUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, ChatResetUseCase> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ChatResetUseCase {
        return ChatResetUseCase(scope.instance())
    }
}
